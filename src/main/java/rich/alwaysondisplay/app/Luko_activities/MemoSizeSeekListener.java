/*
 * Tracks the memo size seek bar while it moves; starting and stopping a touch do nothing.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.widget.SeekBar;

class MemoSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Luko_MemoActivity memoActivity;

	MemoSizeSeekListener(Luko_MemoActivity activity) {
		memoActivity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int value, boolean fromUser) {
		// memoSizeValue is floored at 20, so 5 becomes 20 and 45 stays 45, while textSize and its
		// label take the raw progress.
		if (value <= 20) {
			memoActivity.memoSizeValue = 20;
		} else {
			memoActivity.memoSizeValue = value;
		}
		memoActivity.textSize = value;
		memoActivity.sizeText.setText(memoActivity.textSize + " %");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}
