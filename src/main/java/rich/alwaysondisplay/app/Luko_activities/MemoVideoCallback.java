/*
 * Video lifecycle callback for the memo screen's native ad; onVideoEnd only runs the superclass
 * behavior.
 */
package rich.alwaysondisplay.app.Luko_activities;

import com.google.android.gms.ads.VideoController;

class MemoVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final Luko_MemoActivity activity;

    MemoVideoCallback(Luko_MemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
