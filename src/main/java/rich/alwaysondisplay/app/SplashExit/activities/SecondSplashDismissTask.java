/*
 * Runnable posted 5 s after the loading dialog appears; it dismisses the dialog whether or not an
 * ad came.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

class SecondSplashDismissTask implements Runnable {
    final SecondSplashActivity activity;

    SecondSplashDismissTask(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.dismiss();
    }
}
