// Stand-in for Google Mobile Ads' AdLoader: no ad service here, so a load answers "no fill" to
// the builder's AdListener on the main looper and no native ad is ever handed out.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {

    private final Handler handler;
    private final AdListener adListener;

    AdLoader(Context context, AdListener adListener) {
        this.handler = new Handler(context.getMainLooper());
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    /** loadAd under its shrunk name. */
    public void a(AdRequest request) {
        loadAd(request);
    }

    public static final class Builder {

        private final Context context;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        /** forUnifiedNativeAd: no ad is served, so the listener is never called and not kept. */
        public Builder a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        /** Native ad options only shape served ads; none are served, so they are not kept. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /** withNativeAdOptions under its shrunk name. */
        public Builder a(NativeAdOptions options) {
            return withNativeAdOptions(options);
        }

        /** withAdListener. */
        public Builder a(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /** build. */
        public AdLoader a() {
            return new AdLoader(context, adListener);
        }
    }
}
