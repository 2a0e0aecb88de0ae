/*
 * Logs the error code whenever an ad fails to load for the digital clock activity. No other ad
 * event is handled.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class DigitalAdListener extends AdListener {
    final Luko_DigitalClocksActivity activity;

    DigitalAdListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
