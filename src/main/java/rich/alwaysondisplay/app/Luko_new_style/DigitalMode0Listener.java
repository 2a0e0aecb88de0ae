/*
 * Switches the digital clock screen to mode 0 when its cell is tapped. It highlights that cell,
 * saves style 0 only when requiredMode is 26, and builds clock style 0 in clockContainer through
 * clockHelper. It also hides the date views and imageThree.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

import rich.alwaysondisplay.app.R;

class DigitalMode0Listener implements OnClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalMode0Listener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetBackgrounds();
        this.activity.mode0Layout.setBackgroundResource(R.drawable.dsk_cell_selection);
        // The save depends on the static requiredMode being exactly 26; with any other value,
        // settings are not written and only the on-screen clock changes.
        if (Luko_DigitalClocksActivity.requiredMode == 26) {
            this.activity.settings.setDigitalClockStyle(0);
        }
        this.activity.selectedClock = 0;
        this.activity.clockHelper.applyClockStyle(0, this.activity.clockContainer, this.activity);
        // Refreshes the first clock right after applyClockStyle so it displays current content at once.
        this.activity.clockHelper.getNewStyleClock().updateTime();
        this.activity.dateLayout.setVisibility(View.GONE);
        this.activity.dateText.setVisibility(View.GONE);
        this.activity.imageThree.setVisibility(View.GONE);
    }
}
