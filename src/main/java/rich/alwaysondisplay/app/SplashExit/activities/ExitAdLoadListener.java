/*
 * Ad listener for ExitActivity: load failures are ignored, and a successful load just passes on to
 * the base class.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import com.google.android.gms.ads.AdListener;

class ExitAdLoadListener extends AdListener {
    final ExitActivity activity;

    ExitAdLoadListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
