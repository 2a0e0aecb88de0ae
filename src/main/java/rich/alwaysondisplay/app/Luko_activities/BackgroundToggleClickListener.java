package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Flips the stored background setting and swaps the toggle image to match.
 */
class BackgroundToggleClickListener
        implements View.OnClickListener {
    BackgroundToggleClickListener(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }

    public void onClick(View view) {
        // The image always changes together with the setting, so the two stay in step.
        if (clocks.settings.isBackgroundActive()) {
            clocks.btnOption5.setBackgroundResource(2131165410);
            clocks.settings.setBackgroundActive(false);
            // Return stops the code below from switching the setting straight back on.
            return;
        }
        clocks.btnOption5.setBackgroundResource(2131165411);
        clocks.settings.setBackgroundActive(true);
    }
    final Luko_CustomizeClocks clocks;
}
