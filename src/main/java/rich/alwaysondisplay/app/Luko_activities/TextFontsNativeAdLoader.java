/*
 * Shows a loaded native ad on the text-fonts screen. It inflates ad_app_install and has the
 * activity bind the ad's assets into that view. It then makes the view the container's only child.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import rich.alwaysondisplay.app.R;

class TextFontsNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Luko_TextFontsActivity activity;
    final LinearLayout layout;
    TextFontsNativeAdLoader(Luko_TextFontsActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity
                .getLayoutInflater().inflate(R.layout.ad_app_install, null);
        activity.populateNativeAd(nativeAd, adView);
        // Removing the existing children first keeps a single ad in the container when another
        // load completes.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
