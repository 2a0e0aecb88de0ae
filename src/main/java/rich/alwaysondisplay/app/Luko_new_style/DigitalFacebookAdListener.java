package rich.alwaysondisplay.app.Luko_new_style;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.a_2;
import com.facebook.ads.h_2;
import com.facebook.ads.t_2;

/**
 * Ad callbacks for the digital screen; only the error and loaded callbacks do any work.
 */
class DigitalFacebookAdListener implements t_2 {
    final Luko_DigitalClocksActivity activity;

    DigitalFacebookAdListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void e(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
    }

    @Override
    public void a(a_2 ad, h_2 error) {
        String str = "hr";
        StringBuilder stringBuilder = new StringBuilder();
        Log.i(str, stringBuilder.append("onError:n ").append(error.a()).append(" ").append(error.b()).toString());
        // On error the dialog is closed 2000 ms later, on the thread whose looper created this
        // Handler.
        new Handler().postDelayed(new DigitalAdDismissRunnable(this), 2000);
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void a(a_2 ad) {
        // The ad is shown only if it exists and a() reports true; otherwise the dialog stays open.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.a()) {
            this.activity.adDialog.dismiss();
            this.activity.interstitialAd.c();
        }
    }
}
