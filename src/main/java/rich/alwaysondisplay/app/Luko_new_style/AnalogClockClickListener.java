/*
 * Selects style seven on the analog clock screen when its cell is tapped: it highlights that cell,
 * records the choice and leaves only the matching clock preview visible.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

import rich.alwaysondisplay.app.R;

class AnalogClockClickListener implements OnClickListener {
    final Luko_AnalogClockActivity activity;

    AnalogClockClickListener(Luko_AnalogClockActivity analogDigitalSettingsActivity) {
        this.activity = analogDigitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        // Clearing every style background first leaves this cell as the only one highlighted.
        this.activity.clearStyleBackgrounds();
        this.activity.styleSevenLayout.setBackgroundResource(R.drawable.dsk_cell_selection);
        this.activity.selectedStyle = 7;
        // Hides the other three previews so that only clockStyleSeven shows, matching
        // selectedStyle 7.
        this.activity.clockStyleFour.setVisibility(View.GONE);
        this.activity.clockStyleFive.setVisibility(View.GONE);
        this.activity.clockStyleSix.setVisibility(View.GONE);
        this.activity.clockStyleSeven.setVisibility(View.VISIBLE);
    }
}
