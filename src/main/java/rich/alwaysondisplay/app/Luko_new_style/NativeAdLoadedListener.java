/*
 * When a native ad loads, inflates the ad layout, lets Luko_SidebarClockActivity.populateNativeAd
 * fill it, then puts it in the container.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import rich.alwaysondisplay.app.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Luko_SidebarClockActivity activity;
    final LinearLayout adContainer;

    NativeAdLoadedListener(Luko_SidebarClockActivity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
        this.activity.populateNativeAd(nativeAd, adView);
        // Clearing the container first means a later load replaces the previous ad instead of
        // stacking a second one.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }
}
