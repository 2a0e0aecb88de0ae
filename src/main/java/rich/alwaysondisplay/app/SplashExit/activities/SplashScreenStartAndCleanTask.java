/*
 * Runnable run 3 s after the splash interstitial loads. It starts FirstSplashActivity, then shows
 * the interstitial if it is loaded, then finishes the splash screen.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Intent;

class SplashScreenStartAndCleanTask implements Runnable {
    final SplashScreenAdListener listener;

    SplashScreenStartAndCleanTask(SplashScreenAdListener splashScreenAdListener) {
        this.listener = splashScreenAdListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.activity, FirstSplashActivity.class);
        this.listener.activity.startActivity(intent);
        this.listener.activity.showInterstitialIfLoaded();
        // Finishing last keeps the splash activity alive while show is called on its interstitial.
        this.listener.activity.finish();
    }
}
