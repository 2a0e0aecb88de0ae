/*
 * Switches the digital clock screen to mode 3, the only one of the four modes that shows
 * imageThree. It highlights its cell, saves style 4 when requiredMode is 26, builds clock style 3
 * and shows the date views.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

import rich.alwaysondisplay.app.R;

class DigitalMode3Listener implements OnClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalMode3Listener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetBackgrounds();
        this.activity.mode3Layout.setBackgroundResource(R.drawable.dsk_cell_selection);
        if (Luko_DigitalClocksActivity.requiredMode == 26) {
            // Across the four mode listeners, modes 0, 1, 2 and 3 save styles 0, 0, 1 and 4, so
            // mode 3 maps to 4.
            this.activity.settings.setDigitalClockStyle(4);
        }
        // Recorded before applyClockStyle, so the chosen index is already set when the clock is built.
        this.activity.selectedClock = 3;
        this.activity.clockHelper.applyClockStyle(3, this.activity.clockContainer, this.activity);
        this.activity.dateLayout.setVisibility(View.VISIBLE);
        this.activity.dateText.setVisibility(View.VISIBLE);
        this.activity.imageThree.setVisibility(View.VISIBLE);
    }
}
