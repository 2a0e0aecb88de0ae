// Stand-in for the Facebook Audience Network's NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener {

    /** onAdLoaded. */
    void a(Ad ad);

    /** onAdClicked. */
    void b(Ad ad);

    /** onLoggingImpression. */
    void c(Ad ad);

    /** onMediaDownloaded. */
    void f(Ad ad);

    void onError(Ad ad, AdError adError);
}
