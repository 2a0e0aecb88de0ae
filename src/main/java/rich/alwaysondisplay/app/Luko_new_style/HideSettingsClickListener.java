/*
 * Click handler that collapses the analog clock activity's settings panel by hiding the middle
 * layout and top image and showing the hidden layout and bottom image.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;

class HideSettingsClickListener implements View.OnClickListener {

    final Luko_AnalogClockActivity activity;

    HideSettingsClickListener(Luko_AnalogClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.middleLayout.setVisibility(View.GONE);
        activity.hiddenLayout.setVisibility(View.VISIBLE);
        activity.bottomImage.setVisibility(View.VISIBLE);
        activity.topImage.setVisibility(View.GONE);
    }
}
