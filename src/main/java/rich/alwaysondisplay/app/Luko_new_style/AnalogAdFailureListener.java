/*
 * Logs the error code whenever an ad fails to load for the analog clock activity and changes
 * nothing else on screen.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AnalogAdFailureListener extends AdListener {
    final Luko_AnalogClockActivity activity;

    AnalogAdFailureListener(Luko_AnalogClockActivity analogDigitalSettingsActivity) {
        this.activity = analogDigitalSettingsActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
