/*
 * Click listener for btnTopLeft on the clock options screen. It flips the stored third option and
 * paints the button with the same drawables updateOptionStates uses, so a rebuilt screen shows the
 * same state.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class ToggleThirdOptionListener implements View.OnClickListener {

    final Luko_CustomizeClocks activity;

    ToggleThirdOptionListener(Luko_CustomizeClocks activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the drawable and the new setting follow the value read here, so each click inverts
        // the option.
        if (activity.settings.isThirdOptionEnabled()) {
            activity.btnTopLeft.setBackgroundResource(R.drawable.custo_change);
            activity.settings.setThirdOptionEnabled(false);
        } else {
            activity.btnTopLeft.setBackgroundResource(R.drawable.custo_change_active);
            activity.settings.setThirdOptionEnabled(true);
        }
    }
}
