/*
 * Native ad callback for ExitActivity. It inflates the medium native layout, lets the activity
 * fill it from the loaded ad, and places it as the only child of the container.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import rich.alwaysondisplay.app.R;

class ExitNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final LinearLayout container;
    final ExitActivity activity;

    ExitNativeAdLoadedListener(ExitActivity exitActivity, LinearLayout linearLayout) {
        this.activity = exitActivity;
        this.container = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated with a null parent because the view is added to the container by hand below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad_unified_medium, null);
        this.activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first means a later load replaces the old ad instead of stacking under it.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
