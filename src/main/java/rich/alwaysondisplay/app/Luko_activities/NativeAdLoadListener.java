/*
 * Writes the error code of a failed native ad load to the info log under the tag dsityadmobnative;
 * every other ad event keeps AdListener's default handling.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs native ad load failures.
 */
class NativeAdLoadListener extends AdListener {

	final Luko_TextFontsActivity activity;

	NativeAdLoadListener(Luko_TextFontsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
	}
}
