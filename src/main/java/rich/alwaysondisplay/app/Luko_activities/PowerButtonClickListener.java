/*
 * Click listener for the first activity's power button: with the stored overlay flag on it calls
 * disableOverlay, otherwise enableOverlay.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class PowerButtonClickListener implements View.OnClickListener {

    final Luko_FirstActivity activity;

    PowerButtonClickListener(Luko_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choice comes from the stored flag, not from the button's state.
        if (activity.settings.isOverlayEnabled()) {
            activity.disableOverlay();
        } else {
            activity.enableOverlay();
        }
    }
}
