package rich.alwaysondisplay.app.Luko_activities;

import android.content.DialogInterface;

/**
 * Saves the clock the dialog was opened for, then closes the list.
 */
class ClocksDialogOkListener implements DialogInterface.OnClickListener {

	final Luko_ClocksListActivity clocksActivity;

	final int clockId;

	ClocksDialogOkListener(Luko_ClocksListActivity activity, int clockId) {
		clocksActivity = activity;
		this.clockId = clockId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clocksActivity.settingsStore.saveClock(clockId);
		clocksActivity.finish();
	}
}
