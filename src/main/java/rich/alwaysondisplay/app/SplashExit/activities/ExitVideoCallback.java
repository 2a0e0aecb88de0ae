/*
 * Video lifecycle callback for ExitActivity; when a video ends it only defers to the base
 * callback.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

class ExitVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ExitActivity activity;

    ExitVideoCallback(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
