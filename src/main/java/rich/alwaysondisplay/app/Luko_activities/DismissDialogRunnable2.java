package rich.alwaysondisplay.app.Luko_activities;

/**
 * Dismisses the dialog of the clock customization screen.
 */
class DismissDialogRunnable2 implements Runnable {

	final Luko_CustomizeClocks clocks;

	DismissDialogRunnable2(Luko_CustomizeClocks clocks) {
		this.clocks = clocks;
	}

	@Override
	public void run() {
		// Must run where clocks.loadingDialog is already assigned.
		clocks.loadingDialog.dismiss();
	}
}
