/*
 * Dismisses the activity's progress dialog, reached through the listener;
 * FacebookAdListener.onError posts it with a two-second delay.
 */
package rich.alwaysondisplay.app.Luko_new_style;

class DismissDialogDelayRunnable implements Runnable {
    final FacebookAdListener adListener;

    DismissDialogDelayRunnable(FacebookAdListener adListener) {
        this.adListener = adListener;
    }

    public void run() {
        this.adListener.activity.progressDialog.dismiss();
    }
}
