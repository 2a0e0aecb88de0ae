/*
 * Dismisses the progress dialog held by the given Luko_SidebarClockActivity whenever it is run.
 */
package rich.alwaysondisplay.app.Luko_new_style;

class DismissDialogRunnable implements Runnable {
    final Luko_SidebarClockActivity activity;

    DismissDialogRunnable(Luko_SidebarClockActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.progressDialog.dismiss();
    }
}
