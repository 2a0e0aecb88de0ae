package rich.alwaysondisplay.app.Luko_activities;

/**
 * Passes onVideoEnd() straight to the superclass; the activity field is not used.
 */
class CustomizeVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    CustomizeVideoCallback(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    final Luko_CustomizeClocks clocks;
    /**
     * Only onVideoEnd is overridden; every other lifecycle event keeps the default handling.
     */
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
