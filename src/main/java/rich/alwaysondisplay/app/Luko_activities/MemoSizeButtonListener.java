/*
 * Reads the memo flag from the activity's settings on each click, writes back the opposite, and
 * repaints sizeButton to match.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

// Switches the memo option on or off
class MemoSizeButtonListener implements View.OnClickListener {

    final Luko_MemoActivity activity;

    MemoSizeButtonListener(Luko_MemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choice comes from the stored flag, not from how the button looks, so after each
        // click the drawable matches the saved value.
        if (activity.settings.isMemoEnabled()) {
            activity.sizeButton.setBackgroundResource(R.drawable.custo_change);
            activity.settings.setMemoEnabled(false);
        } else {
            activity.sizeButton.setBackgroundResource(R.drawable.custo_change_active);
            activity.settings.setMemoEnabled(true);
        }
    }
}
