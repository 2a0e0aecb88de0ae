/*
 * Places a freshly loaded native ad into a given container for the digital clock screen. It
 * inflates ad_unified, fills it with populateNativeAd, and swaps it in as the container's only
 * child.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import rich.alwaysondisplay.app.R;

class DigitalNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Luko_DigitalClocksActivity activity;
    final LinearLayout layout;

    DigitalNativeAdListener(Luko_DigitalClocksActivity digitalSettingsActivity, LinearLayout linearLayout) {
        this.activity = digitalSettingsActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with a null parent, so the view is attached only when addView runs below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.populateNativeAd(nativeAd, unifiedNativeAdView);
        // Removing existing children makes each new ad replace the last one instead of piling up.
        this.layout.removeAllViews();
        this.layout.addView(unifiedNativeAdView);
    }
}
