/*
 * Click handler that selects analog clock style 6: it highlights its button, records 6 in the
 * activity's selectedStyle, and shows only the sixth clock view.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;

import rich.alwaysondisplay.app.R;

class StyleSixClickListener implements View.OnClickListener {
    final Luko_AnalogClockActivity activity;
    StyleSixClickListener(Luko_AnalogClockActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Clearing first leaves only this style's button with the selected background.
        activity.clearStyleBackgrounds();
        activity.styleSixLayout.setBackgroundResource(R.drawable.digi_mode_selected_bg);
        activity.selectedStyle = 6;
        activity.clockStyleFour.setVisibility(View.GONE);
        activity.clockStyleFive.setVisibility(View.GONE);
        activity.clockStyleSeven.setVisibility(View.GONE);
        activity.clockStyleSix.setVisibility(View.VISIBLE);
    }
}
