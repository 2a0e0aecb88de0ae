// Stand-in for Google Mobile Ads' NativeAd: holds the Image type of native ad assets. No ad is
// served here, so images are only supplied by a native ad that has them.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
