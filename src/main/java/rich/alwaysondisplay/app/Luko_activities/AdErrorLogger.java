/*
 * Logs each AdMob load failure to logcat under a fixed tag, with its numeric error code.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdErrorLogger extends AdListener {
    AdErrorLogger(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    final Luko_CustomizeClocks clocks;
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
