/*
 * Reacts to interstitial ad events for the lock-screen activity. A successful load swaps the
 * waiting dialog for the ad. An error logs the code and message, then closes the dialog two
 * seconds later through AdDismissRetryRunnable. Other events are ignored.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.os.Handler;
import android.util.Log;

class AdLoadListener implements com.facebook.ads.InterstitialAdListener {

	final Luko_OnLockActivity dialogActivity;

	AdLoadListener(Luko_OnLockActivity activity) {
		dialogActivity = activity;
	}

	@Override
	public void onAdLoaded(com.facebook.ads.Ad ad) {
		// Shows the ad only when the activity still holds an ad that reports itself loaded.
		if (dialogActivity.interstitialAd != null && dialogActivity.interstitialAd.isAdLoaded()) {
			dialogActivity.adDialog.dismiss();
			dialogActivity.interstitialAd.show();
		}
	}

	@Override
	public void onAdClicked(com.facebook.ads.Ad ad) {
	}

	@Override
	public void onLoggingImpression(com.facebook.ads.Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
	}

	@Override
	public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
		Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
		new Handler().postDelayed(new AdDismissRetryRunnable(this), 2000L);
	}
}
