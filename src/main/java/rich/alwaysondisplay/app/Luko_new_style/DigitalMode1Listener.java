/*
 * Switches the digital clock screen to mode 1. It highlights its cell, saves style 0 when
 * requiredMode is 26, builds and refreshes clock style 1, and shows the date views while keeping
 * imageThree hidden.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

import rich.alwaysondisplay.app.R;

class DigitalMode1Listener implements OnClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalMode1Listener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetBackgrounds();
        this.activity.mode1Layout.setBackgroundResource(R.drawable.dsk_cell_selection);
        if (Luko_DigitalClocksActivity.requiredMode == 26) {
            // Mode 1 stores digital style 0, the same value that mode 0 stores, so the saved
            // setting does not tell these two modes apart.
            this.activity.settings.setDigitalClockStyle(0);
        }
        this.activity.clockHelper.applyClockStyle(1, this.activity.clockContainer, this.activity);
        // Refreshes the second clock; unlike the other modes, selectedClock is set only after
        // applyClockStyle.
        this.activity.clockHelper.getS8Clock().updateTime();
        this.activity.selectedClock = 1;
        // Unlike in mode 0, the date row and date text are made visible here.
        this.activity.dateLayout.setVisibility(View.VISIBLE);
        this.activity.dateText.setVisibility(View.VISIBLE);
        this.activity.imageThree.setVisibility(View.GONE);
    }
}
