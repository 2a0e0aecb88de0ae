package rich.alwaysondisplay.app.Luko_new_style;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.a_2;
import com.facebook.ads.h_2;
import com.facebook.ads.t_2;

/**
 * Interstitial callbacks for the sidebar clock activity; only the load and error callbacks act.
 */
class FacebookAdListener implements t_2 {
    final Luko_SidebarClockActivity activity;

    FacebookAdListener(Luko_SidebarClockActivity activity) {
        this.activity = activity;
    }

    public void a(a_2 ad) {
        // Shows the interstitial only when it reports itself ready, closing the loading dialog
        // first so the ad is not hidden behind it.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.a()) {
            this.activity.loadingDialog.dismiss();
            this.activity.interstitialAd.c();
        }
    }

    public void a(a_2 ad, h_2 error) {
        Log.i("hr", "onError:n " + error.a() + " " + error.b());
        // On failure the dialog is still closed, after two seconds, so the user is not stuck
        // behind it.
        new Handler().postDelayed(new DismissDialogDelayRunnable(this), 2000);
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
