/*
 * Flips the stored background setting on every tap. The current state is read from settings, not
 * from the view, and the drawable on btnOption5 is swapped to match.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class BackgroundToggleClickListener
        implements View.OnClickListener {
    BackgroundToggleClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }

    public void onClick(View view) {
        if (clocks.settings.isBackgroundActive()) {
            clocks.btnOption5.setBackgroundResource(R.drawable.switch_off);
            clocks.settings.setBackgroundActive(false);
            // Returning here keeps the switch-on branch below from undoing the change just made.
            return;
        }
        clocks.btnOption5.setBackgroundResource(R.drawable.switch_on);
        clocks.settings.setBackgroundActive(true);
    }
    final Luko_CustomizeClocks clocks;
}
