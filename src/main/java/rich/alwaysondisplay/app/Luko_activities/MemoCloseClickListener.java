/*
 * Closes the first memo panel: it hides the panel, restores the edit icon on its toggle button and
 * clears panelOneOpen so the flag matches the view.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class MemoCloseClickListener implements android.view.View.OnClickListener {

	final Luko_MemoActivity memoActivity;

	MemoCloseClickListener(Luko_MemoActivity activity) {
		memoActivity = activity;
	}

	@Override
	public void onClick(View view) {
		memoActivity.panelOne.setVisibility(View.GONE);
		memoActivity.toggleButtonOne.setBackgroundResource(R.drawable.edit_icon);
		memoActivity.panelOneOpen = false;
	}
}
