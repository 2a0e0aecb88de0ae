package rich.alwaysondisplay.app.Luko_activities;

import android.content.DialogInterface;

/**
 * Saves the chosen dialog item index as the clock, then closes the list.
 */
class ClocksDialogOkListener implements DialogInterface.OnClickListener {

	final Luko_ClocksListActivity clocksActivity;

	ClocksDialogOkListener(Luko_ClocksListActivity activity) {
		clocksActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clocksActivity.clockPrefs.saveClock(which);
		clocksActivity.finish();
	}
}
