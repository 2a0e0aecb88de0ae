package rich.alwaysondisplay.app.Luko_activities;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob interstitial listener of the main screen: once an ad is closed the next one is requested.
 */
class InterstitialAdListener extends AdListener {
    final Luko_FirstActivity activity;

    InterstitialAdListener(Luko_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Only closing requests the next ad; a failed load does not request again here.
        activity.requestAd();
    }
}
