/*
 * Saves the memo typed in the given field and shows the stored memo in the activity's memo text.
 * It then closes the second panel the same way MemoHideClickListener does.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;
import android.widget.EditText;

import rich.alwaysondisplay.app.R;

class MemoSaveClickListener implements android.view.View.OnClickListener {

	final Luko_MemoActivity memoActivity;
	final EditText textInput;

	MemoSaveClickListener(Luko_MemoActivity activity, EditText input) {
		memoActivity = activity;
		textInput = input;
	}

	@Override
	public void onClick(View view) {
		if (textInput.getText().length() == 0) {
			memoActivity.settings.saveMemo("");
		} else {
			memoActivity.settings.saveMemo(textInput.getText().toString());
		}
		// The label is read back from settings, so it shows what was actually stored.
		memoActivity.memoText.setText(memoActivity.settings.getMemo());
		memoActivity.panelTwo.setVisibility(View.GONE);
		memoActivity.toggleButtonTwo.setBackgroundResource(R.drawable.edit_icon);
		memoActivity.panelTwoOpen = false;
	}
}
