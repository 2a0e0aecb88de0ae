/*
 * Video lifecycle callbacks for Luko_SidebarClockActivity ads; the only override defers to the
 * superclass, so the end of a video triggers nothing extra.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    final Luko_SidebarClockActivity activity;

    public void onVideoEnd() {
        super.onVideoEnd();
    }

    VideoLifecycleListener(Luko_SidebarClockActivity activity) {
        super();
        this.activity = activity;
    }
}
