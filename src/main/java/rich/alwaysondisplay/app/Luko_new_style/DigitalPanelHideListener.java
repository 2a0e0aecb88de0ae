/*
 * Hides panelLayout and shows extraLayout on tap, and swaps imageOne for imageTwo.
 * DigitalPanelShowListener sets these same four views to the opposite states, so the two handlers
 * toggle between two layouts.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

class DigitalPanelHideListener implements OnClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalPanelHideListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelLayout.setVisibility(View.GONE);
        this.activity.extraLayout.setVisibility(View.VISIBLE);
        this.activity.imageTwo.setVisibility(View.VISIBLE);
        this.activity.imageOne.setVisibility(View.GONE);
    }
}
