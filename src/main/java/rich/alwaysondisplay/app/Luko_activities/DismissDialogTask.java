/*
 * Posted by AdLoadCallback two seconds after an interstitial load error, and closes the loading
 * dialog.
 */
package rich.alwaysondisplay.app.Luko_activities;

class DismissDialogTask
        implements Runnable {
    final AdLoadCallback callback;

    DismissDialogTask(AdLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.clocks.loadingDialog.dismiss();
    }
}
