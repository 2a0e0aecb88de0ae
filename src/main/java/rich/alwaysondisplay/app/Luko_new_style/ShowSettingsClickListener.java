/*
 * Click handler that expands the analog clock activity's settings panel by showing the middle
 * layout and top image and hiding the hidden layout and bottom image.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;

class ShowSettingsClickListener implements View.OnClickListener {
    final Luko_AnalogClockActivity activity;
    ShowSettingsClickListener(Luko_AnalogClockActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.middleLayout.setVisibility(View.VISIBLE);
        activity.hiddenLayout.setVisibility(View.GONE);
        activity.bottomImage.setVisibility(View.GONE);
        activity.topImage.setVisibility(View.VISIBLE);
    }
}
