// Stand-in for Google Mobile Ads' VideoController: the video part of a native ad. No ad is
// served here, so it is only a type; a native ad that has one supplies it.
package com.google.android.gms.ads;

public abstract class VideoController {

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    /** Callbacks of the video's life, doing nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
