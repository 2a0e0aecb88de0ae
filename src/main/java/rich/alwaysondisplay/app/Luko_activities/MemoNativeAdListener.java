/*
 * Receives a loaded AdMob unified native ad, inflates the ad_unified layout, lets
 * Luko_MemoActivity.populateNativeAd fill it, and places it in the given container.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import rich.alwaysondisplay.app.R;

class MemoNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Luko_MemoActivity activity;

    final LinearLayout layout;

    MemoNativeAdListener(Luko_MemoActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Inflated with no parent, so the view is attached only by the addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAd(ad, adView);
        // Clearing first makes a later ad replace the earlier one instead of sitting beside it.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
