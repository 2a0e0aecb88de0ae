// Stand-in for the Facebook Audience Network's NativeAd: no ad service here, so a load answers
// "no fill" to the listener on the main looper, the ad has no assets and it only keeps the views
// it is given.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private final Handler handler;
    private NativeAdListener adListener;
    private View adView;
    private MediaView mediaView;
    private AdIconView iconView;
    private List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /** loadAd. */
    public void o() {
        handler.post(() -> adListener.onError(this, AdError.NO_FILL));
    }

    /** getSponsoredTranslation: no ad, no text. */
    public String b() {
        return null;
    }

    /** getAdCallToAction: no ad, no text. */
    public String c() {
        return null;
    }

    /** getAdBodyText: no ad, no text. */
    public String g() {
        return null;
    }

    /** getAdvertiserName: no ad, no text. */
    public String h() {
        return null;
    }

    /** getAdSocialContext: no ad, no text. */
    public String i() {
        return null;
    }

    /** hasCallToAction: no ad, no call to action. */
    public boolean l() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
        this.adView = view;
        this.mediaView = mediaView;
        this.iconView = iconView;
        this.clickableViews = clickableViews;
    }
}
