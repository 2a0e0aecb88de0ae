/*
 * Click handler that selects analog clock style 5: it highlights its button, records 5 in the
 * activity's selectedStyle, and shows only the fifth clock view.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;

import rich.alwaysondisplay.app.R;

class StyleFiveClickListener implements View.OnClickListener {
    final Luko_AnalogClockActivity activity;
    StyleFiveClickListener(Luko_AnalogClockActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Clearing first leaves only this style's button with the selected background.
        activity.clearStyleBackgrounds();
        activity.styleFiveLayout.setBackgroundResource(R.drawable.digi_mode_selected_bg);
        activity.selectedStyle = 5;
        activity.clockStyleFour.setVisibility(View.GONE);
        activity.clockStyleSix.setVisibility(View.GONE);
        activity.clockStyleSeven.setVisibility(View.GONE);
        activity.clockStyleFive.setVisibility(View.VISIBLE);
    }
}
