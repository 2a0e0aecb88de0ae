/*
 * AdMob listener whose only action is logging the error code of a failed ad load.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MemoAdFailedListener extends AdListener {

    final Luko_MemoActivity activity;

    MemoAdFailedListener(Luko_MemoActivity memoActivity) {
        this.activity = memoActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Other AdListener callbacks keep their default empty behavior.
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
