/*
 * AdMob callbacks for SplashScreen that set when the splash screen leaves. A load or a failure
 * each post a 3000 ms task, one that also shows the ad and one that does not. The other callbacks
 * only call the base class.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashScreenAdListener extends AdListener {
    final SplashScreen activity;

    SplashScreenAdListener(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        new Handler().postDelayed(new SplashScreenStartTask(this), 3000);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // After a load, the task opens the next screen and then shows the interstitial.
        new Handler().postDelayed(new SplashScreenStartAndCleanTask(this), 3000);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
