/*
 * Facebook interstitial callbacks for SecondSplashActivity. A load closes the loading dialog and
 * shows the ad at once. An error is logged, and the dialog is closed 2 s later by
 * SecondSplashRetryDismissTask. The display, dismiss, click and impression callbacks do nothing.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SecondSplashInterstitialListener implements InterstitialAdListener {
    final SecondSplashActivity activity;

    SecondSplashInterstitialListener(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks both that the field is set and isAdLoaded, so show is called only on a ready ad.
        if (this.activity.facebookInterstitialAd != null && this.activity.facebookInterstitialAd.isAdLoaded()) {
            this.activity.loadingDialog.dismiss();
            this.activity.facebookInterstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // Posts a 2000 ms dismiss, so the dialog can close before the 5 s task posted in
        // loadFacebookInterstitial.
        new Handler().postDelayed(new SecondSplashRetryDismissTask(this), 2000);
    }
}
