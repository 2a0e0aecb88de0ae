// Stand-in for Google Mobile Ads' VideoController: the video part of a native ad. No ad is
// served here, so it is only a type; a native ad that has one supplies it.
package com.google.android.gms.ads;

public abstract class VideoController {

    /** hasVideoContent. */
    public abstract boolean a();

    /** setVideoLifecycleCallbacks under its shrunk name. */
    public abstract void a(VideoLifecycleCallbacks callbacks);

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        a(callbacks);
    }

    /** Callbacks of the video's life, doing nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {

        /** onVideoEnd. */
        public void a() {
        }
    }
}
