// Stand-in for Google Mobile Ads' VideoOptions: no option is set by the project, and no video
// ad is served, so it carries nothing.
package com.google.android.gms.ads;

public final class VideoOptions {

    public static final class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
