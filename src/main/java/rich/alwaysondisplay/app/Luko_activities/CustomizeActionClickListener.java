package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Forwards clicks to the activity's action handler.
 */
class CustomizeActionClickListener
        implements View.OnClickListener {
    final Luko_CustomizeClocks clocks;

    CustomizeActionClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }

    public void onClick(View view) {
        clocks.toggleBrightnessPanel();
    }
}
