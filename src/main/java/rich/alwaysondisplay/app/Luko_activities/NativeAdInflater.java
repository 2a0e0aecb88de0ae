/*
 * When a native ad arrives, inflates the ad_unified layout and lets the activity fill it from the
 * ad. The result then replaces whatever the given container held.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import rich.alwaysondisplay.app.R;

class NativeAdInflater implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Luko_CustomizeClocks clocks;
    final LinearLayout layout;
    NativeAdInflater(Luko_CustomizeClocks clocks, LinearLayout layout) {
        this.clocks = clocks;
        this.layout = layout;
    }
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView view = (UnifiedNativeAdView) clocks.getLayoutInflater().inflate(R.layout.ad_unified, null);
        clocks.populateNativeAd(nativeAd, view);
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        layout.removeAllViews();
        layout.addView(view);
    }
}
