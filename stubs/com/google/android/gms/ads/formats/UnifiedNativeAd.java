// Stand-in for Google Mobile Ads' UnifiedNativeAd: the assets of a loaded native ad. No ad is
// served here, so it is only a type; a native ad supplies its own assets.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class UnifiedNativeAd {

    /** getAdvertiser. */
    public abstract String a();

    /** getBody. */
    public abstract String b();

    /** getCallToAction. */
    public abstract String c();

    /** getHeadline. */
    public abstract String d();

    /** getIcon. */
    public abstract NativeAd.Image e();

    /** getImages. */
    public abstract List<NativeAd.Image> f();

    /** getPrice. */
    public abstract String g();

    /** getStarRating. */
    public abstract Double h();

    /** getStore. */
    public abstract String i();

    /** getVideoController. */
    public abstract VideoController j();

    /**
     * Told of each loaded ad. The project implements it under the plain or the shrunk name; the
     * plain one is the one called, and passes on to the shrunk one when not overridden.
     */
    public interface OnUnifiedNativeAdLoadedListener {

        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            a(ad);
        }

        default void a(UnifiedNativeAd ad) {
        }
    }
}
