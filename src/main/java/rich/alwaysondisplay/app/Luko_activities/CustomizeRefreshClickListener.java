package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Shares the same action handler as the action button, so both buttons behave alike.
 */
class CustomizeRefreshClickListener
        implements View.OnClickListener {
    CustomizeRefreshClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    final Luko_CustomizeClocks clocks;
    public void onClick(View view) {
        clocks.toggleBrightnessPanel();
    }
}
