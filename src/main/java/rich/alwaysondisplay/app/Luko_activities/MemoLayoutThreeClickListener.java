/*
 * Click listener that passes every click to Luko_MemoActivity.toggleFirstPanel, so the panel logic
 * stays in the activity.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class MemoLayoutThreeClickListener implements View.OnClickListener {

    final Luko_MemoActivity activity;

    MemoLayoutThreeClickListener(Luko_MemoActivity memoActivity) {
        activity = memoActivity;
    }

    // Show or hide panel one
    @Override
    public void onClick(View v) {
        activity.toggleFirstPanel();
    }
}
