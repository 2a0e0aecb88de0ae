/*
 * Switches the digital clock screen to mode 2. It highlights its cell, records selectedClock 2 and
 * builds clock style 2 in clockContainer. It shows the date views and hides imageThree.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

import rich.alwaysondisplay.app.R;

class DigitalMode2Listener implements OnClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalMode2Listener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetBackgrounds();
        this.activity.mode2Layout.setBackgroundResource(R.drawable.dsk_cell_selection);
        if (Luko_DigitalClocksActivity.requiredMode == 26) {
            // Mode 2 saves digital style 1 when requiredMode is 26, so the stored index differs
            // from the mode number.
            this.activity.settings.setDigitalClockStyle(1);
        }
        this.activity.selectedClock = 2;
        this.activity.clockHelper.applyClockStyle(2, this.activity.clockContainer, this.activity);
        this.activity.dateLayout.setVisibility(View.VISIBLE);
        this.activity.dateText.setVisibility(View.VISIBLE);
        this.activity.imageThree.setVisibility(View.GONE);
    }
}
