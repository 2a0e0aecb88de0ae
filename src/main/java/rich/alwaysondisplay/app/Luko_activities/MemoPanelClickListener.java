/*
 * Click listener for the memo screen that calls toggleSecondPanel on the given activity, the same
 * action as MemoPanelAltClickListener.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class MemoPanelClickListener implements View.OnClickListener {
    final Luko_MemoActivity memoActivity;

    MemoPanelClickListener(Luko_MemoActivity memoActivity) {
        this.memoActivity = memoActivity;
    }

    @Override
    public void onClick(View v) {
        memoActivity.toggleSecondPanel();
    }
}
