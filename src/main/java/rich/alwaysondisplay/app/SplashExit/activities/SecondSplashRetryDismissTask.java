/*
 * Runnable posted 2 s after a Facebook interstitial error; it reaches the loading dialog through
 * the listener's activity and dismisses it.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

class SecondSplashRetryDismissTask implements Runnable {
    final SecondSplashInterstitialListener listener;

    SecondSplashRetryDismissTask(SecondSplashInterstitialListener secondSplashInterstitialListener) {
        this.listener = secondSplashInterstitialListener;
    }

    @Override
    public void run() {
        this.listener.activity.loadingDialog.dismiss();
    }
}
