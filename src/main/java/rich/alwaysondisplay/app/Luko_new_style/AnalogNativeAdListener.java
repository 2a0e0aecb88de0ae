/*
 * Places a freshly loaded native ad into a given container. It inflates the ad_unified layout,
 * lets the analog activity fill it through populateAdView, then makes it the container's single
 * child.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import rich.alwaysondisplay.app.R;

class AnalogNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Luko_AnalogClockActivity activity;
    final LinearLayout layout;

    AnalogNativeAdListener(Luko_AnalogClockActivity analogDigitalSettingsActivity, LinearLayout linearLayout) {
        this.activity = analogDigitalSettingsActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The view is inflated with a null parent, so it stays detached until addView below
        // attaches it.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.populateAdView(nativeAd, unifiedNativeAdView);
        // Old children are removed first, so each new load replaces the previous ad instead of
        // stacking under it.
        this.layout.removeAllViews();
        this.layout.addView(unifiedNativeAdView);
    }
}
