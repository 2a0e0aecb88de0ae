/*
 * Closes the dialog it was built with whenever its view is clicked, without changing any settings.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the currently displayed font selection dialog.
 */
class DialogDismissListener implements View.OnClickListener {

	final Luko_TextFontsActivity activity;
	final Dialog dialog;

	DialogDismissListener(Luko_TextFontsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
