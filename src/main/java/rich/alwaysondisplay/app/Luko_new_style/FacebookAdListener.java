/*
 * Reacts to an interstitial ad for Luko_SidebarClockActivity. A load closes the progress dialog
 * and shows the ad, and an error logs and closes the dialog two seconds later. The other callbacks
 * do nothing.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookAdListener implements InterstitialAdListener {
    final Luko_SidebarClockActivity activity;

    FacebookAdListener(Luko_SidebarClockActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(Ad ad) {
        // Shows the ad only when the activity's interstitial exists and reports itself loaded;
        // otherwise the dialog stays open.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
            this.activity.progressDialog.dismiss();
            this.activity.interstitialAd.show();
        }
    }

    public void onError(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
        // new Handler() binds to the calling thread's looper, so the dismissal runs on that thread
        // after 2000 ms.
        new Handler().postDelayed(new DismissDialogDelayRunnable(this), 2000);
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
