/*
 * Dismisses the digital clock activity's progress dialog when run, so the close can be posted as a
 * Runnable.
 */
package rich.alwaysondisplay.app.Luko_new_style;

class DigitalDismissRunnable implements Runnable {
    final Luko_DigitalClocksActivity activity;

    DigitalDismissRunnable(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.dismiss();
    }
}
