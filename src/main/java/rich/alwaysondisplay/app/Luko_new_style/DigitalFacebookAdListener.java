package rich.alwaysondisplay.app.Luko_new_style;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Ad callbacks for the digital screen; only the error and loaded callbacks do any work.
 */
class DigitalFacebookAdListener implements InterstitialAdListener {
    final Luko_DigitalClocksActivity activity;

    DigitalFacebookAdListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void e(Ad ad) {
    }

    @Override
    public void c(Ad ad) {
    }

    @Override
    public void d(Ad ad) {
    }

    @Override
    public void a(Ad ad, AdError error) {
        String str = "hr";
        StringBuilder stringBuilder = new StringBuilder();
        Log.i(str, stringBuilder.append("onError:n ").append(error.a()).append(" ").append(error.b()).toString());
        // On error the dialog is closed 2000 ms later, on the thread whose looper created this
        // Handler.
        new Handler().postDelayed(new DigitalAdDismissRunnable(this), 2000);
    }

    @Override
    public void b(Ad ad) {
    }

    @Override
    public void a(Ad ad) {
        // The ad is shown only if it exists and a() reports true; otherwise the dialog stays open.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.a()) {
            this.activity.progressDialog.dismiss();
            this.activity.interstitialAd.c();
        }
    }
}
