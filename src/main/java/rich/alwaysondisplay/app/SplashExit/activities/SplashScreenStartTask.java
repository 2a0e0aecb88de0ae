/*
 * Runnable run 3 s after the splash interstitial fails to load; it starts FirstSplashActivity and
 * finishes the splash without showing an ad.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Intent;

class SplashScreenStartTask implements Runnable {
    final SplashScreenAdListener listener;

    SplashScreenStartTask(SplashScreenAdListener splashScreenAdListener) {
        this.listener = splashScreenAdListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.activity, FirstSplashActivity.class);
        this.listener.activity.startActivity(intent);
        this.listener.activity.finish();
    }
}
