/*
 * Video lifecycle callback for a native ad's video that holds the analog clock activity; when the
 * video ends it only runs the superclass handling.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import com.google.android.gms.ads.VideoController;

class AnalogVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final Luko_AnalogClockActivity activity;
    AnalogVideoCallback(Luko_AnalogClockActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
