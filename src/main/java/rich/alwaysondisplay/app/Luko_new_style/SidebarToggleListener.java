/*
 * Switches the sidebar clock activity between two layouts on each tap. panelVisibleFlag holds the
 * current state, and the new choice is saved through settings.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.view.View.OnClickListener;

import rich.alwaysondisplay.app.R;

class SidebarToggleListener implements OnClickListener {
    final Luko_SidebarClockActivity activity;

    SidebarToggleListener(Luko_SidebarClockActivity sideBarActivity) {
        this.activity = sideBarActivity;
    }

    @Override
    public void onClick(View view) {
        // When the flag is true, layoutThree is shown, the toggle image becomes toggle_left, 1 is
        // saved and the flag is cleared. Otherwise layoutOne is shown, 0 is saved and the flag is
        // set.
        if (this.activity.panelVisibleFlag) {
            this.activity.layoutThree.setVisibility(View.VISIBLE);
            this.activity.layoutOne.setVisibility(View.GONE);
            this.activity.imageThree.setBackgroundResource(R.drawable.toggle_left);
            this.activity.panelVisibleFlag = false;
            this.activity.settings.setSidebarToggle(1);
            // The early return stops the second branch from undoing the first within the same tap.
            return;
        }
        this.activity.layoutThree.setVisibility(View.GONE);
        this.activity.layoutOne.setVisibility(View.VISIBLE);
        this.activity.imageThree.setBackgroundResource(R.drawable.toggle);
        this.activity.settings.setSidebarToggle(0);
        this.activity.panelVisibleFlag = true;
    }
}
