/*
 * Forwards each tap to toggleColorPanel on the customize-clocks activity and keeps no state of its
 * own.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Opens or closes the theme panel.
 */
class ThemePanelClickListener
        implements View.OnClickListener {
    ThemePanelClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    final Luko_CustomizeClocks clocks;
    public void onClick(View view) {
        clocks.toggleColorPanel();
    }
}
