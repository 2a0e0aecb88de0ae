/*
 * Forwards every tap to Luko_CustomizeClocks.toggleBrightnessPanel, so one button both opens and
 * closes the panel.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Opens or closes the brightness panel.
 */
class BrightnessPanelClickListener
        implements View.OnClickListener {
    final Luko_CustomizeClocks clocks;

    BrightnessPanelClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }

    public void onClick(View view) {
        clocks.toggleBrightnessPanel();
    }
}
