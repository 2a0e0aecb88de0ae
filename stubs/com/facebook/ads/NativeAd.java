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

    public void loadAd() {
        handler.post(() -> adListener.onError(this, AdError.NO_FILL));
    }

    /** No ad, no text. */
    public String getSponsoredTranslation() {
        return null;
    }

    /** No ad, no text. */
    public String getAdCallToAction() {
        return null;
    }

    /** No ad, no text. */
    public String getAdBodyText() {
        return null;
    }

    /** No ad, no text. */
    public String getAdvertiserName() {
        return null;
    }

    /** No ad, no text. */
    public String getAdSocialContext() {
        return null;
    }

    /** No ad, no call to action. */
    public boolean hasCallToAction() {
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
