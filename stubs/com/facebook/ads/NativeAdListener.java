// Stand-in for the Facebook Audience Network's NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener {

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
