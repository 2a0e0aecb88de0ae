// Stand-in for Google Mobile Ads' NativeAdOptions: no ad is served here, so the options carry
// nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public static final class Builder {

        /** Video options only shape served ads; none are served, so they are not kept. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
