/*
 * Drives the interstitial flow for the digital clock activity around its progress dialog. A
 * successful load closes the dialog and shows the ad, and an error closes the dialog two seconds
 * later. The remaining callbacks have empty bodies.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DigitalFacebookAdListener implements InterstitialAdListener {
    final Luko_DigitalClocksActivity activity;

    DigitalFacebookAdListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
        // The no-argument Handler binds to the calling thread's Looper, and the 2000 ms delay
        // keeps the dialog up for two seconds before DigitalAdDismissRunnable closes it.
        new Handler().postDelayed(new DigitalAdDismissRunnable(this), 2000);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only if it exists and isAdLoaded(); otherwise the dialog stays open.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
            // The dialog is dismissed before show(), so it is gone before the interstitial covers
            // the screen.
            this.activity.progressDialog.dismiss();
            this.activity.interstitialAd.show();
        }
    }
}
