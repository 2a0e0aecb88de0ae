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

    /** setAdUnitId under its shrunk name. */
    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** setAdListener under its shrunk name. */
    public void a(AdListener adListener) {
        setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    /** loadAd under its shrunk name. */
    public void a(AdRequest request) {
        loadAd(request);
    }

    /** isLoaded: no ad is ever loaded. */
    public boolean b() {
        return false;
    }

    /** show: there is no ad to show. */
    public void c() {
    }
}
