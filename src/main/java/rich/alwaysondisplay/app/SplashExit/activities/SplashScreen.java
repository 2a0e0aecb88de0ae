/*
 * Full-screen first splash that plays a shimmer while an AdMob interstitial loads.
 * SplashScreenAdListener waits 3 s after the load or the failure, then moves on to
 * FirstSplashActivity, showing the ad first if it loaded. Back is ignored, so this screen leaves
 * only through those delayed tasks.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.supercharge.shimmerlayout.ShimmerLayout;

import rich.alwaysondisplay.app.R;

public class SplashScreen extends AppCompatActivity {
    private InterstitialAd adMobInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // Registers a test device with the Facebook ad settings before any ad is loaded.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // Creation must come before the request, since requestInterstitial skips a null ad.
        loadInterstitial(this);
        requestInterstitial();
        ((ShimmerLayout) findViewById(R.id.splash_shimmer)).startShimmerAnimation();
    }

    private void loadInterstitial(Context context) {
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(context.getResources().getString(R.string.ad_mob_full_screen_id));
        adMobInterstitial.setAdListener(new SplashScreenAdListener(this));
    }

    private void requestInterstitial() {
        if (adMobInterstitial != null) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Left empty so back cannot close the splash while the ad is still loading.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Package-private for SplashScreenStartAndCleanTask; it does nothing unless the interstitial
     * has loaded.
     */
    final void showInterstitialIfLoaded() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }
}
