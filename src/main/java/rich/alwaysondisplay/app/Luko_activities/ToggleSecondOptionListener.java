/*
 * Click listener for btnOption6 on the clock options screen. It flips the stored second option and
 * paints the button with the same drawables updateOptionStates uses, so a rebuilt screen shows the
 * same state.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class ToggleSecondOptionListener implements View.OnClickListener {

    final Luko_CustomizeClocks activity;

    ToggleSecondOptionListener(Luko_CustomizeClocks activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the drawable and the new setting follow the value read here, so each click inverts
        // the option.
        if (activity.settings.isSecondOptionEnabled()) {
            activity.btnOption6.setBackgroundResource(R.drawable.custo_change);
            activity.settings.setSecondOptionEnabled(false);
        } else {
            activity.btnOption6.setBackgroundResource(R.drawable.custo_change_active);
            activity.settings.setSecondOptionEnabled(true);
        }
    }
}
