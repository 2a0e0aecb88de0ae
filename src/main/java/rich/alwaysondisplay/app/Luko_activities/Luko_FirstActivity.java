/*
 * Serves as the app's hub screen: onCreate inflates the layout, starts an AdMob interstitial load,
 * wires the menu and power buttons, restarts the overlay service and records it as enabled in
 * SettingsStore, then picks which layout variant to show. The public methods taking a View are
 * click targets that open the clock, font, memo, customize and preview screens, and some of them
 * also show the interstitial if it has finished loading. enableOverlay and disableOverlay keep the
 * service, the power button image and the stored overlay flag in step. updateLayouts reads the
 * stored layout settings and runs again on every resume, so changes made in other screens show on
 * return.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_new_style.Luko_AnalogClockActivity;
import rich.alwaysondisplay.app.Luko_new_style.Luko_DigitalClocksActivity;
import rich.alwaysondisplay.app.Luko_new_style.Luko_SidebarClockActivity;
import rich.alwaysondisplay.app.Luko_services.Luko_OverlayService;

// Main activity.
public class Luko_FirstActivity extends Activity implements Animation.AnimationListener {

    String marketUrl = "market://details?id=";
    ImageView logoImage;
    ImageView menuButton;
    ImageView powerButton;
    /**
     * Created in onCreate before any listener is attached or any layout update runs; methods that
     * read or write settings assume onCreate has already set it.
     */
    SettingsStore settings;
    /**
     * Three pairs of layouts. After updateLayouts, each pair normally shows its first layout, and
     * the Alt layout is shown only for the one pair chosen by the stored settings.
     */
    LinearLayout layoutPrimary, layoutPrimaryAlt, layoutSecondary, layoutSecondaryAlt, layoutTertiary, layoutTertiaryAlt;
    /** AdMob interstitial variable. */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    /** Request for Admob Interstitial Ad. **/
    private void loadInterstitialAd(Context mContext){
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        interstitialAd.setAdUnitId(mContext.getResources().getString(R.string.admob_fullscreen));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    // Enable screen overlay.
    final void enableOverlay() {
        // Starts the overlay service, then mirrors that in the power button image and the stored
        // flag so the screen and the settings agree.
        Intent overlayService = new Intent(this, Luko_OverlayService.class);
        startService(overlayService);
        powerButton.setBackgroundResource(R.drawable.power_button_on);
        settings.setOverlayEnabled(true);
    }

    // Request an interstitial ad.
    final void requestAd(){
        // Does nothing if loadInterstitialAd has not run yet; each call sends a fresh request with
        // default targeting.
        if (interstitialAd != null){
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
    }

    // Show the interstitial ad if it has loaded.
    private void showInterstitialAd(){
        // If the ad is still loading or failed to load, nothing is shown and no new request is
        // made here.
        if (interstitialAd != null){
            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }

    // Launch clock style activity.
    public void ClockStyle(View view) {
        startActivity(new Intent(this, Luko_DigitalClocksActivity.class));
    }

    public void ClockStyleNew(View view) {
        startActivity(new Intent(this, Luko_SidebarClockActivity.class));
    }

    // Start font size activity.
    public void CustomizeClocks(View view) {
        startActivity(new Intent(this, Luko_TextFontsActivity.class));
        // The interstitial is shown after the new screen is started, and only if one has finished
        // loading.
        showInterstitialAd();
    }

    //Start text customization activity.
    public void CustomizeSetting(View view) {
        startActivity(new Intent(this, Luko_CustomizeClocks.class));
    }

    //Start memo activity.
    public void MemoText(View view) {
        startActivity(new Intent(this, Luko_MemoActivity.class));
        showInterstitialAd();
    }

    //Start preview activity.
    public void PreviewLayout(View view) {
        startActivity(new Intent(this, Luko_OnLockActivity.class));

    }

    //Style selection activity.
    public void TextFont(View view) {
        startActivity(new Intent(this, Luko_AnalogClockActivity.class));
        showInterstitialAd();
    }

    /**
     * Reverse of enableOverlay: the button image, the service and the stored flag are all switched
     * off together.
     */
    public void disableOverlay() {
        powerButton.setBackgroundResource(R.drawable.power_button);
        stopService(new Intent(this, Luko_OverlayService.class));
        settings.setOverlayEnabled(false);
    }

    /**
     * Resets every pair through hideAllLayouts, then flips exactly one pair to its Alt layout. The
     * toggle setting takes priority over the mode. Otherwise a mode of 3 or below flips the
     * secondary pair and 4 or above flips the primary pair, so mode 3 shows layoutSecondaryAlt and
     * mode 4 shows layoutPrimaryAlt. Because the two mode tests together cover every int, one pair
     * is always flipped.
     */
    public void updateLayouts() {
        if (settings.isLayoutToggled()) {
            hideAllLayouts();
            layoutTertiary.setVisibility(View.GONE);
            layoutTertiaryAlt.setVisibility(View.VISIBLE);
        } else if (settings.getLayoutMode() <= 3) {
            hideAllLayouts();
            layoutSecondary.setVisibility(View.GONE);
            layoutSecondaryAlt.setVisibility(View.VISIBLE);
        } else if (settings.getLayoutMode() >= 4) {
            hideAllLayouts();
            layoutPrimary.setVisibility(View.GONE);
            layoutPrimaryAlt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts every pair back to its first layout visible and its Alt layout gone, the base state
     * that updateLayouts changes from.
     */
    public void hideAllLayouts() {
        layoutPrimary.setVisibility(View.VISIBLE);
        layoutPrimaryAlt.setVisibility(View.GONE);
        layoutSecondary.setVisibility(View.VISIBLE);
        layoutSecondaryAlt.setVisibility(View.GONE);
        layoutTertiary.setVisibility(View.VISIBLE);
        layoutTertiaryAlt.setVisibility(View.GONE);
    }

    /**
     * No animation behavior is attached; all three listener methods are empty.
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The ad is built and requested before the views are looked up, so loading proceeds while
        // the rest of setup runs.
        loadInterstitialAd(this);
        requestAd();

        // Get the layout controls.
        logoImage = (ImageView)findViewById(R.id.logoImage);
        menuButton = (ImageView)findViewById(R.id.menuButton);

        settings = new SettingsStore(Luko_FirstActivity.this);

        // Listen for menu button click.
        menuButton.setOnClickListener(new MenuButtonClickListener(this));

        powerButton = (ImageView) findViewById(R.id.PowerButton);

        //Listener for click on power button.
        powerButton.setOnClickListener(new PowerButtonClickListener(this));

        // Show the screen overlay.
        Intent overlayService = new Intent(Luko_FirstActivity.this, Luko_OverlayService.class);
        // Stopping before starting means an already running, unbound service is destroyed and
        // created again instead of only receiving another start command.
        stopService(overlayService);
        startService(overlayService);
        // Marks the overlay as on and clears the startup flag in stored settings.
        settings.setOverlayEnabled(true);
        settings.setStartupFlag(false);

        // All six layouts must be found before updateLayouts runs, since it sets the visibility of
        // each of them.
        layoutPrimary = (LinearLayout) findViewById(R.id.layoutPrimary);
        layoutPrimaryAlt = (LinearLayout) findViewById(R.id.layoutPrimaryAlt);

        layoutSecondary = (LinearLayout) findViewById(R.id.layoutSecondary);
        layoutSecondaryAlt = (LinearLayout) findViewById(R.id.layoutSecondaryAlt);

        layoutTertiary = (LinearLayout) findViewById(R.id.layoutTertiary);
        layoutTertiaryAlt = (LinearLayout) findViewById(R.id.layoutTertiaryAlt);

        updateLayouts();
    }

    // Create menu options.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // Handle action bar item clicks here.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The exit item is consumed here with no further action; every other item goes to the
        // default handling.
        if (id == R.id.action_exit) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the layout choice after returning from other screens that may have changed
        // the stored settings.
        updateLayouts();
    }
}
