// Stand-in for Google Mobile Ads' InterstitialAd: no ad service here, so a load answers
// "no fill" to the listener on the main looper, it never reports loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public final class InterstitialAd {

    private final Handler handler;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loads without an ad unit id; Google Mobile Ads throws then.
        handler.post(() -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    /** No ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** There is no ad to show. */
    public void show() {
    }
}
