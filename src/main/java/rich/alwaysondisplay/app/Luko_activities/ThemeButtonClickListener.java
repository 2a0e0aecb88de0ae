package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Opens or closes the theme panel, as the panel's own listener does.
 */
class ThemeButtonClickListener
        implements View.OnClickListener {
    ThemeButtonClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }

    public void onClick(View view) {
        // Same call as ThemePanelClickListener, so button and panel taps share one toggle.
        clocks.toggleColorPanel();
    }
    final Luko_CustomizeClocks clocks;
}
