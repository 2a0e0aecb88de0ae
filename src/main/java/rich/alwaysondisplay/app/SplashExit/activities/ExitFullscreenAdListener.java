package rich.alwaysondisplay.app.SplashExit.activities;

/**
 * Listener for the exit screen's full-screen ad; its override only calls the parent.
 */
class ExitFullscreenAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ExitActivity activity;

    ExitFullscreenAdListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
