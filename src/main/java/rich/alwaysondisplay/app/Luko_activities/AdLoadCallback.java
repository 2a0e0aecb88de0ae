package rich.alwaysondisplay.app.Luko_activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Ad callback that closes the loading dialog once the ad is shown or after an error.
 */
class AdLoadCallback implements com.facebook.ads.InterstitialAdListener {
    final Luko_CustomizeClocks clocks;
    AdLoadCallback(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    public void onAdLoaded(Ad ad) {
        // The ad may be null; only a present ad passing isAdLoaded() is shown.
        if(clocks.interstitialAd != null) {
            if(clocks.interstitialAd.isAdLoaded()) {
                // The dialog is dismissed before show() so it does not sit over the ad.
                clocks.loadingDialog.dismiss();
                clocks.interstitialAd.show();
            }
        }
    }

    public void onError(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
        // Waits 2000 ms before closing the dialog, so it stays visible briefly after a failure.
        new Handler().postDelayed(new DismissDialogTask(this), 2000L);
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
