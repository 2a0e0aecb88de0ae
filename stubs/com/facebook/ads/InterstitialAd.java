// Stand-in for the Facebook Audience Network's InterstitialAd: no ad service here, so a load
// answers "no fill" to the listener on the main looper, it never reports loaded and show does
// nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd implements Ad {

    private final Handler handler;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        handler.post(() -> adListener.onError(this, AdError.NO_FILL));
    }

    /** No ad is ever loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** There is no ad to show. */
    public boolean show() {
        return false;
    }
}
