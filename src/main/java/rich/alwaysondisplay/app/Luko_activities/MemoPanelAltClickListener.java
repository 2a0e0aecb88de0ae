/*
 * Click listener that opens or closes the memo screen's second panel by calling toggleSecondPanel
 * on the activity it was given.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class MemoPanelAltClickListener implements View.OnClickListener {
    final Luko_MemoActivity memoActivity;

    MemoPanelAltClickListener(Luko_MemoActivity memoActivity) {
        this.memoActivity = memoActivity;
    }

    @Override
    public void onClick(View v) {
        memoActivity.toggleSecondPanel();
    }
}
