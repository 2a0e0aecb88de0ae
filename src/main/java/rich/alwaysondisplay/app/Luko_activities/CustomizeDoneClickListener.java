package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Done uses the same close handler as the close button.
 */
class CustomizeDoneClickListener
        implements View.OnClickListener {
    CustomizeDoneClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }

    public void onClick(View view) {
        clocks.toggleColorPanel();
    }
    final Luko_CustomizeClocks clocks;
}
