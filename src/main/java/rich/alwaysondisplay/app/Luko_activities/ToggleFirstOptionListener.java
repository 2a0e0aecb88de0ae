/*
 * Click listener for btnOption1 on the clock options screen. It flips the stored first option and
 * paints the button with the same drawables updateOptionStates uses, so a rebuilt screen shows the
 * same state.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class ToggleFirstOptionListener implements View.OnClickListener {

    final Luko_CustomizeClocks activity;

    ToggleFirstOptionListener(Luko_CustomizeClocks activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the drawable and the new setting follow the value read here, so each click inverts
        // the option.
        if (activity.settings.isFirstOptionEnabled()) {
            activity.btnOption1.setBackgroundResource(R.drawable.custo_change);
            activity.settings.setFirstOptionEnabled(false);
        } else {
            activity.btnOption1.setBackgroundResource(R.drawable.custo_change_active);
            activity.settings.setFirstOptionEnabled(true);
        }
    }
}
