package rich.alwaysondisplay.app.SplashExit.activities;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob interstitial listener of SecondSplashActivity: once an ad is closed the next one is
 * requested, so the start and play buttons have one to show.
 */
class SecondSplashAdMobListener extends AdListener {
    final SecondSplashActivity activity;

    SecondSplashAdMobListener(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public void onAdClosed() {
        // Only onAdClosed is overridden, so a failed load starts no new request from this
        // listener.
        this.activity.requestAdMobInterstitial();
    }
}
