package rich.alwaysondisplay.app.Luko_activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.a_2;
import com.facebook.ads.h_2;
import com.facebook.ads.t_2;

/**
 * Ad callback that closes the loading dialog once the ad is shown or after an error.
 */
class AdLoadCallback implements t_2 {
    final Luko_CustomizeClocks clocks;
    AdLoadCallback(Luko_CustomizeClocks clocks) {
        this.clocks = clocks;
    }
    public void a(a_2 ad) {
        // The ad may be null; only a present ad passing a() is shown.
        if(clocks.interstitialAd != null) {
            if(clocks.interstitialAd.a()) {
                // The dialog is dismissed before c() so it does not sit over the ad.
                clocks.loadingDialog.dismiss();
                clocks.interstitialAd.c();
            }
        }
    }

    public void a(a_2 ad, h_2 error) {
        Log.i("hr", "onError:n " + error.a() + " " + error.b());
        // Waits 2000 ms before closing the dialog, so it stays visible briefly after a failure.
        new Handler().postDelayed(new DismissDialogTask(this), 2000L);
    }

    public void b(a_2 ad) {
    }

    public void c(a_2 ad) {
    }

    public void d(a_2 ad) {
    }

    public void e(a_2 ad) {
    }
}
