/*
 * Cancels the dialog when its button is pressed, which also triggers any cancel listener set on
 * that dialog.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final Luko_ClocksListActivity clocksActivity;

	DialogCancelListener(Luko_ClocksListActivity activity) {
		clocksActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
