package rich.alwaysondisplay.app.Luko_activities;

/**
 * Dismisses the dialog of the clock customization screen.
 */
class CustomizeDismissDialogRunnable implements Runnable {

	/**
	 * Holds the screen rather than the dialog, so the dialog field is read only when run.
	 */
	final Luko_CustomizeClocks clocks;

	CustomizeDismissDialogRunnable(Luko_CustomizeClocks clocks) {
		this.clocks = clocks;
	}

	@Override
	public void run() {
		// Must run where clocks.loadingDialog is already assigned.
		clocks.loadingDialog.dismiss();
	}
}
