/*
 * Undoes DigitalPanelHideListener on tap. panelLayout and imageOne become visible while
 * extraLayout and imageTwo are hidden, so exactly one view of each pair shows.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

class DigitalPanelShowListener implements OnClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalPanelShowListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelLayout.setVisibility(View.VISIBLE);
        this.activity.extraLayout.setVisibility(View.GONE);
        this.activity.imageTwo.setVisibility(View.GONE);
        this.activity.imageOne.setVisibility(View.VISIBLE);
    }
}
