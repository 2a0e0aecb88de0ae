// Stand-in for the Facebook Audience Network's InterstitialAdListener. The project implements
// the error callback under the plain or the shrunk name; the plain one is the one called, and
// passes on to the shrunk one when not overridden.
package com.facebook.ads;

public interface InterstitialAdListener {

    /** onAdLoaded. */
    void a(Ad ad);

    /** onAdClicked. */
    void b(Ad ad);

    /** onLoggingImpression. */
    void c(Ad ad);

    /** onInterstitialDisplayed. */
    void d(Ad ad);

    /** onInterstitialDismissed. */
    void e(Ad ad);

    default void onError(Ad ad, AdError adError) {
        a(ad, adError);
    }

    default void a(Ad ad, AdError adError) {
    }
}
