/*
 * Logs the error code when a native ad for Luko_SidebarClockActivity fails to load; nothing else
 * reacts to the failure.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadFailureListener extends AdListener {
    final Luko_SidebarClockActivity activity;

    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    AdLoadFailureListener(Luko_SidebarClockActivity activity) {
        super();
        this.activity = activity;
    }
}
