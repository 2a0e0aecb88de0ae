/*
 * Closes the digital clock activity's progress dialog, which it reaches through the interstitial
 * listener's activity field. DigitalFacebookAdListener schedules it after a load error.
 */
package rich.alwaysondisplay.app.Luko_new_style;

class DigitalAdDismissRunnable implements Runnable {
    final DigitalFacebookAdListener listener;

    DigitalAdDismissRunnable(DigitalFacebookAdListener digitalFBAdsListener) {
        this.listener = digitalFBAdsListener;
    }

    @Override
    public void run() {
        this.listener.activity.progressDialog.dismiss();
    }
}
