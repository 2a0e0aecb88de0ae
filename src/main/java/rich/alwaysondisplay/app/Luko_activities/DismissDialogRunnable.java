/*
 * When run, dismisses the lock-screen activity's ad dialog, the same step AdDismissRetryRunnable
 * performs.
 */
package rich.alwaysondisplay.app.Luko_activities;

class DismissDialogRunnable implements Runnable {

	final Luko_OnLockActivity activity;

	DismissDialogRunnable(Luko_OnLockActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.adDialog.dismiss();
	}
}
