/*
 * Takes the same steps as MemoCloseClickListener, but for the second panel: it hides the panel,
 * restores the edit icon and clears panelTwoOpen.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class MemoHideClickListener implements android.view.View.OnClickListener {

	final Luko_MemoActivity memoActivity;

	MemoHideClickListener(Luko_MemoActivity activity) {
		memoActivity = activity;
	}

	@Override
	public void onClick(View view) {
		memoActivity.panelTwo.setVisibility(View.GONE);
		memoActivity.toggleButtonTwo.setBackgroundResource(R.drawable.edit_icon);
		memoActivity.panelTwoOpen = false;
	}
}
