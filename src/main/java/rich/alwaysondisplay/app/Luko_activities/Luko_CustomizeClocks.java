/*
 * Full-screen screen for clock display options. onCreate inflates the layout, starts an
 * interstitial and a native ad load, looks up the buttons, paints each option button on or off
 * from SettingsStore, and attaches listener objects that get this activity and use its
 * package-private fields. Two panels, brightness and theme, keep their open state in boolean
 * flags; the toggle methods flip each flag together with the panel's visibility and its button
 * drawable. The brightness panel needs the write-settings grant on Android 6.0 and later. onResume
 * completes a pending check of the notification service.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_services.Luko_GetNotiService;

public class Luko_CustomizeClocks extends Activity
{

    // Flags
    boolean brightnessPanelOpen = false;

    /**
     * Same role for the theme panel, flipped by toggleColorPanel.
     */
    boolean themePanelOpen = false;

    /**
     * Read in onResume. When it is true and Luko_GetNotiService is running, the seventh option is
     * switched on and this flag is reset to false.
     */
    boolean pendingServiceCheck = false;

    /**
     * Replaced in updateThemeSelection by the saved theme, so the initial 1 matters only before
     * the theme panel first opens.
     */
    int themeIndex = 1;

    // Panels
    RelativeLayout themePanel;

    /**
     * Like themePanel above, these panels are looked up in onCreate and are null before it runs.
     */
    RelativeLayout fontPanel;

    RelativeLayout clockPanel;

    RelativeLayout brightnessPanel;

    // Buttons on the 'Customize Clock' panel
    Button btnOption1;

    /**
     * Button-to-setting map used by updateOptionStates: btnOption1 first, btnOption6 second,
     * btnTopLeft third, btnTopRight fourth, btnOption2 fifth, btnOption5 sixth, btnOption4
     * seventh, btnOption3 eighth.
     */
    Button btnOption2;

    Button btnOption3;

    Button btnOption4;

    Button btnOption5;

    Button btnOption6;

    Button btnTopLeft;

    Button btnTopRight;

    // Buttons on the parent panel
    Button btnBrightnessPanel;

    /**
     * This button and btnBrightnessPanel above switch between panel_btn_normal and
     * panel_btn_active to show whether their panel is open.
     */
    Button btnThemePanel;

    /**
     * Created in onCreate; listeners built with this activity read and write option flags through
     * it.
     */
    SettingsStore settings;

    // Dialogs
    ProgressDialog loadingDialog;

    // Brightness controls
    SeekBar brightnessSeekBar;

    /**
     * Written into the label first, then replaced in the same initBrightnessControls call by the
     * percent computed from the system value.
     */
    int brightnessPercent = 50;

    /**
     * Raw system brightness from Settings.System, 0 to 255, also used as the seek bar's starting
     * progress.
     */
    int brightness;

    TextView brightnessLabel;

    /**
     * Together with window, cached in initBrightnessControls; both stay null until the brightness
     * panel first opens.
     */
    ContentResolver resolver;

    Window window;

    /**
     * Created and loaded in loadAds during onCreate.
     */
    com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Binds a loaded AdMob unified native ad to the views of an ad layout. It picks the media view
     * or the main image first. It then registers, fills and, where the asset is absent, hides each
     * text and image view, and attaches the ad last.
     */
    final void populateNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        VideoController vc = unifiedNativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new CustomizeVideoCallback(this));

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);

        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // With video content the media view is registered and the image hidden; otherwise the
        // reverse.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // The first image is shown, if the ad has one.
            if (!unifiedNativeAd.getImages().isEmpty()) {
                // Only the first image is used, even when the ad carries more.
                NativeAd.Image image = unifiedNativeAd.getImages().get(0);
                mainImageView.setImageDrawable(image.getDrawable());
            }
        }

        // The getters used below return exactly these views, so each ID must exist in the layout
        // passed in as adView.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // These assets may be missing, so check before trying to display them.
        if (unifiedNativeAd.getIcon() == null) {
            // A missing icon is set GONE and frees its space; the price, store, rating and
            // advertiser below use INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // setNativeAd runs after every asset view is registered and filled, the order the SDK's
        // native ad views expect.
        adView.setNativeAd(unifiedNativeAd);
    }

    // Check if service is running
    final boolean isNotificationServiceRunning() {
        // Scans the running services and matches on the fully qualified class name of
        // Luko_GetNotiService; Integer.MAX_VALUE lifts the cap on list size. Since Android 8.0,
        // getRunningServices reports only the calling app's own services.
        ActivityManager manager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (Luko_GetNotiService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Show a loading dialog while the ad loads
    private void loadAds() {
        // The dialog is shown before the interstitial load starts, and
        // CustomizeDismissDialogRunnable is posted to run 5000 ms later on the main thread's
        // queue.
        loadingDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);

        loadingDialog.setMessage("Loading Ads..");

        loadingDialog.show();
        final Handler handler = new Handler();

        handler.postDelayed(new CustomizeDismissDialogRunnable(this), 5000);

        // Audience Network interstitial whose placement id comes from a string resource;
        // AdLoadCallback receives its load events and loadAd starts the fetch.
        interstitialAd = new com.facebook.ads.InterstitialAd(this,
                getString(R.string.fbwallpinterstitial));
        interstitialAd.setAdListener(new AdLoadCallback(this)
        );

        interstitialAd.loadAd();
    }

    // Show or hide the brightness panel; asks for the write-settings permission first if needed
    public void toggleBrightnessPanel() {
        // The open flag changes only when the panel really changes. After a permission redirect,
        // brightnessPanelOpen stays false and the next tap checks again.
        if (brightnessPanelOpen) {
            brightnessPanel.setVisibility(View.GONE);
            // toggleColorPanel swaps the same two drawables; keep both methods in step if
            // either changes.
            btnBrightnessPanel.setBackgroundResource(R.drawable.panel_btn_normal);
            brightnessPanelOpen = false;
        } else {
            // Before Android 6.0 (API 23), writing system settings needs no runtime grant, so the
            // check is skipped; from 6.0 on, Settings.System.canWrite decides.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || Settings.System.canWrite(getApplicationContext())) {
                brightnessPanel.setVisibility(View.VISIBLE);
                btnBrightnessPanel.setBackgroundResource(R.drawable.panel_btn_active);
                brightnessPanelOpen = true;
                // The controls are rebuilt on every open, so the seek bar shows the current system
                // brightness.
                initBrightnessControls();
            } else {
                // The package: URI opens the write-settings page for this app. The panel stays
                // closed until the user returns and taps again.
                startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).
                        setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }

        }
    }

    /**
     * Requests one native ad from AdMob with the ad unit id from a string resource.
     * NativeAdInflater receives the loaded ad along with adContainer, and AdErrorLogger receives
     * failure callbacks.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.admobadvancefea));

        builder.forUnifiedNativeAd(new NativeAdInflater(this, adContainer));

        // Built with default video settings.
        VideoOptions vo = new VideoOptions.Builder().build();

        NativeAdOptions.Builder options = new NativeAdOptions.Builder();
        options.setVideoOptions(vo);

        builder.withNativeAdOptions(options.build());
        builder.withAdListener(new AdErrorLogger(this)
        );

        // An empty AdRequest carries no extra targeting.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    // All theme event listeners, including the 'close' panel click event
    public void updateThemeSelection() {
        // Re-reads the saved theme to highlight its tile, then attaches click listeners. Each
        // style listener gets all three buttons and labels, so one tap can repaint every tile.
        Button clockStandardOne = (Button) findViewById(R.id.clockStandardOne);
        Button clockStandardTwo = (Button) findViewById(R.id.clockStandardTwo);
        Button clockStandardThree = (Button) findViewById(R.id.clockStandardThree);
        Button btnSeven = (Button) findViewById(R.id.btnSeven);
        Button closeClockPanel = (Button) findViewById(R.id.closeClockPanel);
        TextView standardOneText = (TextView) findViewById(R.id.selectClockOneText);
        TextView standardTwoText = (TextView) findViewById(R.id.selectClockTwoText);
        TextView standardThreeText = (TextView) findViewById(R.id.selectClockThreeText);
        RelativeLayout clockStandardOneBasePanel = (RelativeLayout) findViewById(R.id.clockStandardOneBasePanel);
        RelativeLayout clockStandardTwoBasePanel = (RelativeLayout) findViewById(R.id.clockStandardTwoBasePanel);
        RelativeLayout clockStandardThreeBasePanel = (RelativeLayout) findViewById(R.id.clockStandardThreeBasePanel);

        // Saving without a tap keeps the saved choice.
        themeIndex = settings.getThemeSelection();
        // The chosen tile gets custo_standard_one and the highlight color, the other two get
        // custo_standard_two and white. For example, saved value 2 highlights the second tile. Any
        // value other than 1, 2 or 3 leaves the layout's own drawables and colors.
        if (settings.getThemeSelection() == 1) {
            clockStandardOne.setBackgroundResource(R.drawable.custo_standard_one);

            clockStandardTwo.setBackgroundResource(R.drawable.custo_standard_two);

            clockStandardThree.setBackgroundResource(R.drawable.custo_standard_two);

            standardOneText.setTextColor(getResources().getColor(R.color.theme_selection_icon_color));

            standardTwoText.setTextColor(getResources().getColor(R.color.white));

            standardThreeText.setTextColor(getResources().getColor(R.color.white));
        } else if (settings.getThemeSelection() == 2) {
            clockStandardOne.setBackgroundResource(R.drawable.custo_standard_two);

            standardOneText.setTextColor(getResources().getColor(R.color.white));

            standardTwoText.setTextColor(getResources().getColor(R.color.theme_selection_icon_color));

            standardThreeText.setTextColor(getResources().getColor(R.color.white));

            clockStandardTwo.setBackgroundResource(R.drawable.custo_standard_one);

            clockStandardThree.setBackgroundResource(R.drawable.custo_standard_two);
        } else if (settings.getThemeSelection() == 3) {
            clockStandardOne.setBackgroundResource(R.drawable.custo_standard_two);

            clockStandardTwo.setBackgroundResource(R.drawable.custo_standard_two);

            clockStandardThree.setBackgroundResource(R.drawable.custo_standard_one);

            standardOneText.setTextColor(getResources().getColor(R.color.white));

            standardTwoText.setTextColor(getResources().getColor(R.color.white));

            standardThreeText.setTextColor(getResources().getColor(R.color.theme_selection_icon_color));
        }

        // Taps are taken on the base panels around each tile, not on the tile buttons themselves.
        clockStandardOneBasePanel.setOnClickListener(new ClockStyleOneListener(this, clockStandardOne, clockStandardTwo, clockStandardThree, standardOneText, standardTwoText, standardThreeText)
        );
        clockStandardTwoBasePanel.setOnClickListener(new ClockStyleTwoListener(this, clockStandardOne, clockStandardTwo, clockStandardThree, standardOneText, standardTwoText, standardThreeText)
        );
        clockStandardThreeBasePanel.setOnClickListener(new ClockStyleThreeListener(this, clockStandardOne, clockStandardTwo, clockStandardThree, standardOneText, standardTwoText, standardThreeText)
        );
        closeClockPanel.setOnClickListener(new ClockOptionCloseListener(this));
        btnSeven.setOnClickListener(new PanelDismissListener(this));
    }

    // Show or hide the theme panel
    public void toggleColorPanel() {
        // Mirrors toggleBrightnessPanel but needs no permission. Each open calls
        // updateThemeSelection again, which re-reads the saved theme and replaces the listeners.
        if (themePanelOpen) {
            themePanel.setVisibility(View.GONE);
            btnThemePanel.setBackgroundResource(R.drawable.panel_btn_normal);
            themePanelOpen = false;
        } else {
            themePanel.setVisibility(View.VISIBLE);
            btnThemePanel.setBackgroundResource(R.drawable.panel_btn_active);
            themePanelOpen = true;
            updateThemeSelection();
        }
    }

    // Set up task to adjust brightness on user input
    public void initBrightnessControls() {
        // Increment is R.id.btnAdd. Further down, increment gets HideClickListener and decrement
        // gets BrightnessSaveClickListener, so look at those classes before changing either
        // button.
        Button brightnessDecrement = (Button) findViewById(R.id.brightness_decrement);
        Button brightnessIncrement = (Button) findViewById(R.id.btnAdd);

        brightnessSeekBar = (SeekBar) findViewById(R.id.brightnessControls);
        brightnessLabel = (TextView) findViewById(R.id.brightnessPercent);

        brightnessLabel.setText(brightnessPercent + " %");

        // Stored in fields rather than locals, so they persist after this method returns.
        resolver = getContentResolver();
        window = getWindow();

        // Set the max value and the key step
        brightnessSeekBar.setMax(255);
        // The setMax(255) above matches the raw screen_brightness range of 0 to 255, so the system
        // value can be used as progress directly.
        brightnessSeekBar.setKeyProgressIncrement(1);

        // If screen_brightness is missing, the exception is logged and brightness keeps its
        // earlier value, 0 on first open. The percent is computed in float so that 128 / 255 gives
        // 50.19 rather than 0; the int cast then truncates, so 128 shows "50 %" and 255 shows "100
        // %".
        try {
            brightness = Settings.System.getInt(resolver, "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }

        // Set the progress on SeekBar
        brightnessSeekBar.setProgress(brightness);

        // Calculate the progress on the brightness value
        float perc = ((float) brightness / (float) 255) * 100;

        // Set the brightness percentage
        brightnessLabel.setText((int) perc + " %");

        // Set an SeekBar change listener
        brightnessSeekBar.setOnSeekBarChangeListener(
                new BrightnessSeekBarListener(this)
        );

        brightnessIncrement.setOnClickListener(new HideClickListener(this));
        brightnessDecrement.setOnClickListener(new BrightnessSaveClickListener(this));
    }

    /**
     * Paints each option button from its stored flag: custo_change_active when on, custo_change
     * when off. The seventh and eighth options count only while Luko_GetNotiService is running.
     */
    public void updateOptionStates() {
        if (isNotificationServiceRunning()) {
            if (settings.isSeventhOptionEnabled()) {
                btnOption4.setBackgroundResource(R.drawable.custo_change_active);
            } else {
                btnOption4.setBackgroundResource(R.drawable.custo_change);
            }
            if (settings.isEighthOptionEnabled()) {
                btnOption3.setBackgroundResource(R.drawable.custo_change_active);
            } else {
                btnOption3.setBackgroundResource(R.drawable.custo_change);
            }
        } else {
            // Without the service, both options are turned off in storage, not only on screen, and
            // stay off until switched on again.
            btnOption4.setBackgroundResource(R.drawable.custo_change);
            settings.setSeventhOptionEnabled(false);
            btnOption3.setBackgroundResource(R.drawable.custo_change);
            settings.setEighthOptionEnabled(false);
        }

        if (settings.isSixthOptionEnabled()) {
            btnOption5.setBackgroundResource(R.drawable.custo_change_active);
        } else {
            btnOption5.setBackgroundResource(R.drawable.custo_change);
        }

        if (settings.isFirstOptionEnabled()) {
            btnOption1.setBackgroundResource(R.drawable.custo_change_active);
        } else {
            btnOption1.setBackgroundResource(R.drawable.custo_change);
        }

        if (settings.isSecondOptionEnabled()) {
            btnOption6.setBackgroundResource(R.drawable.custo_change_active);
        } else {
            btnOption6.setBackgroundResource(R.drawable.custo_change);
        }

        if (settings.isThirdOptionEnabled()) {
            btnTopLeft.setBackgroundResource(R.drawable.custo_change_active);
        } else {
            btnTopLeft.setBackgroundResource(R.drawable.custo_change);
        }

        if (settings.isFourthOptionEnabled()) {
            btnTopRight.setBackgroundResource(R.drawable.custo_change_active);
        } else {
            btnTopRight.setBackgroundResource(R.drawable.custo_change);
        }

        if (settings.isFifthOptionEnabled()) {
            btnOption2.setBackgroundResource(R.drawable.custo_change_active);
        } else {
            btnOption2.setBackgroundResource(R.drawable.custo_change);
        }
    }

    /**
     * Attaches listeners to seven of the eight option buttons; btnOption4 gets
     * NotificationToggleListener in onCreate instead. The button fields must be assigned first,
     * which is why onCreate calls this last.
     */
    public void bindOptionClickListeners() {
        btnOption5.setOnClickListener(new BackgroundToggleClickListener(this));

        // ToggleFirstOptionListener, ToggleSecondOptionListener and ToggleThirdOptionListener flip
        // the same flags that updateOptionStates reads for these three buttons.
        btnOption1.setOnClickListener(new ToggleFirstOptionListener(this));

        btnOption6.setOnClickListener(new ToggleSecondOptionListener(this));

        btnTopLeft.setOnClickListener(new ToggleThirdOptionListener(this));

        btnTopRight.setOnClickListener(new ClockToggleClickListener(this));

        btnOption2.setOnClickListener(new SecondClockToggleClickListener(this));

        btnOption3.setOnClickListener(new NotificationAccessClickListener(this));
    }

    // Close the screen on back
    @Override
    public void onBackPressed() {
        // The Toggle*OptionListener classes save on each tap, so nothing needs writing here before
        // the activity closes.
        finish();
    }

    /**
     * Order matters: the title feature is requested before setContentView, every findViewById
     * follows the layout, and settings exists before updateOptionStates reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature throws once content has been added, so it must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both the mask and the value are FLAG_FULLSCREEN, so only that flag is turned on.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.fragment_clock_panel);

        // Both ad loads start before the buttons are wired, and the loading dialog appears over
        // the screen right away.
        loadAds();

        LinearLayout ad = (LinearLayout) findViewById(R.id.ad);

        loadNativeAd(ad);

        // Customize clock panel
        btnOption4 = (Button) findViewById(R.id.btnFour);
        btnOption5 = (Button) findViewById(R.id.btnFive);
        btnOption1 = (Button) findViewById(R.id.btnOne);
        btnOption6 = (Button) findViewById(R.id.btnSix);
        btnTopLeft = (Button) findViewById(R.id.btnClockTopLeft);
        btnOption3 = (Button) findViewById(R.id.btnThree);
        btnTopRight = (Button) findViewById(R.id.btnClockTopRight);
        btnOption2 = (Button) findViewById(R.id.btnTwo);

        // Parent panel
        btnBrightnessPanel = (Button) findViewById(R.id.btnClockTop);
        btnThemePanel = (Button) findViewById(R.id.btnClockBottom);
        themePanel = (RelativeLayout) findViewById(R.id.themePanel);
        fontPanel = (RelativeLayout) findViewById(R.id.fontPanel);
        clockPanel = (RelativeLayout) findViewById(R.id.clockPanel);
        brightnessPanel = (RelativeLayout) findViewById(R.id.brightnessPanel);

        // Created after the views and before updateOptionStates, which reads stored flags and may
        // clear some of them.
        settings = new SettingsStore(this);

        updateOptionStates();

        // btnOption4, the seventh option, gets its listener here rather than in
        // bindOptionClickListeners.
        btnOption4.setOnClickListener(new NotificationToggleListener(this)
        );

        clockPanel.setOnClickListener(new BrightnessPanelClickListener(this)
        );
        btnBrightnessPanel.setOnClickListener(new BrightnessButtonClickListener(this)
        );
        fontPanel.setOnClickListener(new ThemePanelClickListener(this)
        );
        btnThemePanel.setOnClickListener(new ThemeButtonClickListener(this)
        );
        bindOptionClickListeners();
    }

    @Override
    protected void onPause() {
        // Only defers to Activity; no state is saved on pause.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A one-shot check: because && short-circuits, the service scan runs only while the flag
        // is set. If the service still isn't running, the flag stays set for the next resume.
        if (pendingServiceCheck && isNotificationServiceRunning()) {
            settings.setSeventhOptionEnabled(true);
            btnOption4.setBackgroundResource(R.drawable.custo_change_active);
            pendingServiceCheck = false;
        }
    }
}
