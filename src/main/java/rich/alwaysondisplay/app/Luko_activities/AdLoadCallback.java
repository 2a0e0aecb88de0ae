package rich.alwaysondisplay.app.Luko_activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Ad callback that closes the loading dialog once the ad is shown or after an error.
 */
class AdLoadCallback implements com.facebook.ads.InterstitialAdListener {
    final Luko_CustomizeClocks clocks;
    AdLoadCallback(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    public void a(Ad ad) {
        // The ad may be null; only a present ad passing a() is shown.
        if(clocks.interstitialAd != null) {
            if(clocks.interstitialAd.a()) {
                // The dialog is dismissed before c() so it does not sit over the ad.
                clocks.loadingDialog.dismiss();
                clocks.interstitialAd.c();
            }
        }
    }

    public void a(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.a() + " " + error.b());
        // Waits 2000 ms before closing the dialog, so it stays visible briefly after a failure.
        new Handler().postDelayed(new DismissDialogTask(this), 2000L);
    }

    public void b(Ad ad) {
    }

    public void c(Ad ad) {
    }

    public void d(Ad ad) {
    }

    public void e(Ad ad) {
    }
}
