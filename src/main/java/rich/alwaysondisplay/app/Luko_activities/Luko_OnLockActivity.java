/*
 * Shows the clock overlay over the lock screen and keeps the screen on while it is visible.
 * onCreate wakes the screen and sets window flags so the window shows above the keyguard. It then
 * starts a Facebook interstitial load behind a progress dialog and places either
 * ClockDisplayFragment or OverlayFragment in the content area, based on the stored layout toggle.
 * The system bars are hidden for an immersive view. Pressing volume down clears the stored lock
 * flag and closes the activity. A static field exposes the most recently created instance to other
 * code.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;

// Full-screen overlay activity.

public class Luko_OnLockActivity extends Activity {

    /**
     * Set in onCreate and never cleared in this class, so it is null before the first creation.
     */
    public static Luko_OnLockActivity instance;
    PowerManager.WakeLock wakeLock;
    SettingsStore settings;

    /** Returns the last created instance. **/
    public static Luko_OnLockActivity getInstance(){
        return instance;
    }

    /** Interstitial ads. **/
    com.facebook.ads.InterstitialAd interstitialAd;
    ProgressDialog adDialog;

    /**Load Facebook ads. **/
    private void loadAds(){
        // The dialog covers the screen while the ad loads; DismissDialogRunnable runs 5000 ms
        // later on the handler of the thread calling onCreate, which is the main thread.
        adDialog = new ProgressDialog(this, R.style.AppTheme);
        adDialog.setMessage("Loading Ads..");
        adDialog.show();

        // Delay for five seconds before dismissing dialog.
        new Handler().postDelayed(new DismissDialogRunnable(this), 5000);

        // AdLoadListener receives the load result; the placement id comes from string resources.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_ad));
        interstitialAd.setAdListener(new AdLoadListener(this));
        interstitialAd.loadAd();
    }

    /** Hides overlay activity from view. **/
    public void hideOverlay(){
        settings.setLockEnabled(false);
        finish();
    }

    // Hide system UI for an immersive view.
    @SuppressLint("NewApi")
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    @SuppressLint({"WrongConstant","InvalidWakeLockTag","ResourceType"})
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken. The lock is released
        // at once, and the window flags set below keep the screen on afterward. Because it is not
        // reference counted, the single release drops it whatever the acquire count.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "iamind");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        wakeLock.release();

        settings = new SettingsStore(Luko_OnLockActivity.this);

        // Published during onCreate, before the fragment is added.
        instance = this;

        // Set the window flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED	|
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        loadAds();

        // Check for an existing fragment.
        Fragment fragment = getFragmentManager().findFragmentByTag(OverlayTab.OVERLAY.getLabel());

        // Create a new fragment if necessary.
        if (fragment == null) {
            // An existing fragment with the overlay tag, as after the activity is recreated, is
            // reused. Otherwise the stored toggle selects the clock display instead of the default
            // overlay.
            if (settings.isLayoutToggled()) {
                fragment =  ClockDisplayFragment.newInstance();
            } else {
                fragment =  OverlayFragment.newInstance();
            }
        }

        // Add the fragment to the activity.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // replace clears any fragment already in android.R.id.content, and the tag lets the lookup
        // above find this fragment again on recreation.
        transaction.replace(android.R.id.content, fragment, OverlayTab.OVERLAY.getLabel());
        transaction.commit();

        hideSystemUi();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_VOLUME_DOWN){
            hideOverlay();
        }
        // Returning true for every key marks each key event as handled, so only volume down has an
        // effect and other keys, including back, do nothing here.
        return true;
    }

    private enum OverlayTab {
        OVERLAY("overlay");

        private String label;

        OverlayTab(String label) {
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }
    }
}
