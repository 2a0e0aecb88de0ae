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

    public static final class Builder {

        private final Context context;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        /** No ad is served, so the listener is never called and not kept. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        /** Native ad options only shape served ads; none are served, so they are not kept. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, adListener);
        }
    }
}
