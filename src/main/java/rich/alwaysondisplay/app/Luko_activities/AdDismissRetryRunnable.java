/*
 * When run, dismisses the ad dialog of the lock-screen activity that the given listener holds.
 */
package rich.alwaysondisplay.app.Luko_activities;

class AdDismissRetryRunnable implements Runnable {

	final AdLoadListener adListener;

	AdDismissRetryRunnable(AdLoadListener listener) {
		adListener = listener;
	}

	@Override
	public void run() {
		adListener.dialogActivity.adDialog.dismiss();
	}
}
