package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Opens or closes the brightness panel, as the panel's own listener does.
 */
class BrightnessButtonClickListener
        implements View.OnClickListener {
    BrightnessButtonClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    final Luko_CustomizeClocks clocks;
    public void onClick(View view) {
        // Same action as BrightnessPanelClickListener, so either view toggles the panel.
        clocks.toggleBrightnessPanel();
    }
}
