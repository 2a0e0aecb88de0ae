/*
 * Click handler that selects analog clock style 4: it highlights its button, records 4 in the
 * activity's selectedStyle, and shows only the fourth clock view.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;

import rich.alwaysondisplay.app.R;

class StyleFourClickListener implements View.OnClickListener {
    final Luko_AnalogClockActivity activity;
    StyleFourClickListener(Luko_AnalogClockActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Clearing first leaves only this style's button with the selected background.
        activity.clearStyleBackgrounds();
        activity.styleFourLayout.setBackgroundResource(R.drawable.digi_mode_selected_bg);
        activity.selectedStyle = 4;
        activity.clockStyleSix.setVisibility(View.GONE);
        activity.clockStyleFive.setVisibility(View.GONE);
        activity.clockStyleSeven.setVisibility(View.GONE);
        activity.clockStyleFour.setVisibility(View.VISIBLE);
    }
}
