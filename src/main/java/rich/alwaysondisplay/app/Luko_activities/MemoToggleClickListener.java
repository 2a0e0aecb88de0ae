/*
 * Click listener that opens or closes the memo screen's first panel, the size panel, by calling
 * toggleFirstPanel on the given activity.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class MemoToggleClickListener implements View.OnClickListener {
    final Luko_MemoActivity memoActivity;

    MemoToggleClickListener(Luko_MemoActivity memoActivity) {
        this.memoActivity = memoActivity;
    }

    @Override
    public void onClick(View v) {
        memoActivity.toggleFirstPanel();
    }
}
