/*
 * Video lifecycle callback for the digital clock activity. At video end it only calls the
 * superclass handler and changes no activity state.
 */
package rich.alwaysondisplay.app.Luko_new_style;

class DigitalVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Luko_DigitalClocksActivity activity;

    DigitalVideoCallback(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
