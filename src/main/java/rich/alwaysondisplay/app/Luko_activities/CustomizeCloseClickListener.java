package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Forwards clicks to the activity's close handler.
 */
class CustomizeCloseClickListener
        implements View.OnClickListener {
    CustomizeCloseClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    final Luko_CustomizeClocks clocks;
    public void onClick(View view) {
        clocks.toggleColorPanel();
    }
}
