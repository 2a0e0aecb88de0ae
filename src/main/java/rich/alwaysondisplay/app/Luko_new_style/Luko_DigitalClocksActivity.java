/*
 * Screen for choosing and previewing a digital clock mode, colour and font, with a theme grid and
 * ads. onCreate loads an interstitial and a native ad, binds the views, and lets
 * selectDefaultClock show and highlight the stored mode. It also fills in the date and battery
 * text, then picks fonts. The settings store is the shared state: colour, font index, clock mode
 * and battery level are read from it on every refresh. savedColor keeps the colour in effect on
 * entry, so cancel and back restore it, while apply saves selectedClock and clears the sidebar
 * flag. Every helper listener object is given this activity.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rich.alwaysondisplay.app.Luko_classes.Luko_CustomDigitalClock;
import rich.alwaysondisplay.app.R;

public class Luko_DigitalClocksActivity extends AppCompatActivity {

    LinearLayout clockContainer;
    LinearLayout panelShowLayout, panelHideLayout, extraLayout;

    RelativeLayout mode0Layout, mode1Layout, mode2Layout, mode3Layout;
    /**
     * Static reference to the most recently created instance, set in onCreate; nothing in this
     * class clears it.
     */
    public static Luko_DigitalClocksActivity instance;

    com.facebook.ads.InterstitialAd interstitialAd;
    ProgressDialog progressDialog;

    ImageView imageOne, imageTwo, imageThree;
    TextView dayText, monthText, yearText;
    Luko_CustomDigitalClock clockOne, clockTwo;

    adapters.ThemeGridAdapter gridAdapter;
    /**
     * Static mode switch: when it equals 26, onCreate applies the fixed asset fonts instead of the
     * stored font index, and selectDefaultClock also stores clock style 1 for mode 2 and 4 for
     * mode 3.
     */
    public static int requiredMode = 26;

    rich.alwaysondisplay.app.Luko_classes.ClockLayoutHelper clockHelper;

    RelativeLayout panelLayout, colorLayoutOne, colorLayoutTwo;

    RelativeLayout dateLayout;
    TextView dateText;
    /**
     * Clock mode shown on screen, from 0 to 3; selectDefaultClock sets it from the stored mode,
     * and only saveSelection writes it to the settings.
     */
    int selectedClock = 1;
    /**
     * Colour in the settings when the screen opened, copied in onCreate; cancel and back write it
     * back so colour changes previewed here are undone. It stays -1 until onCreate sets it.
     */
    int savedColor = -1;
    prefs.SettingsStore settings;

    /**
     * Copies a loaded native ad into its view: it picks video or still image, registers every
     * asset view with the ad view, fills them and attaches the ad last. A missing icon is GONE,
     * while a missing price, store, rating or advertiser is INVISIBLE, so those keep their space.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new DigitalVideoCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When the ad has video, the media view is used and the still nativeAd is hidden. Otherwise
        // the first nativeAd is shown, if the ad has one.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // With no images, the image view stays visible but empty.
            List<NativeAd.Image> images = nativeAd.getImages();
            if (!images.isEmpty()) mainImageView.setImageDrawable(images.get(0).getDrawable());
        }


        // The views registered here are the ones the getters below read back; headline, body and
        // call to action are filled without null checks.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_text));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached only after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Returns null before the first onCreate.
     */
    public static Luko_DigitalClocksActivity getInstance() {
        // Return the instance
        return instance;
    }

    /**
     * Shows a progress dialog, schedules DigitalDismissRunnable 5000 ms later on a Handler of the
     * calling thread, and starts loading a Facebook interstitial whose events go to
     * DigitalFacebookAdListener; both helpers receive this activity.
     */
    private void loadInterstitialAd() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        // Run the dismiss task after five seconds
        new Handler().postDelayed(new DigitalDismissRunnable(this), 5000);
        // Create the Facebook ad and start loading it
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstitial_first));
        interstitialAd.setAdListener(new DigitalFacebookAdListener(this));
        interstitialAd.loadAd();
    }

    // Apply clock change
    public void DigiClockApply(View view) {
        // Apply turns the sidebar setting off and persists the chosen mode; the colour is left as
        // stored, so colour changes made on this screen are kept.
        settings.setSidebarEnabled(false);
        saveSelection();
        finish();
    }

    // Restores the saved color without saving the changes
    public void DigiClockCancel(View view) {
        settings.setColor(savedColor);
        finish();
    }

    // Load a native ad into the given layout
    public void loadBannerAd(LinearLayout layout) {
        // The target layout goes to DigitalNativeAdListener together with this activity, and
        // DigitalAdListener gets the loader's ad events; the video options are built with
        // defaults.
        AdLoader.Builder adLoader = new AdLoader.Builder(this,
                getString(R.string.native_ad_unit_id_first));
        adLoader.forUnifiedNativeAd(new DigitalNativeAdListener(this, layout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);
        adLoader.withNativeAdOptions(adOptions.build());
        adLoader.withAdListener(new DigitalAdListener(this));
        adLoader.build().loadAd(new AdRequest.Builder().build());
    }

    // Saves the selected clock mode
    public void saveSelection() {
        // Only the mode is written here; colour and font are not.
        settings.setClockMode(selectedClock);
    }

    // Apply themes
    public void applyColors() {
        // Re-applies the clock style for selectedClock, then tints the date texts, both clock
        // texts and the two colour shapes with the stored colour.
        clockHelper.applyClockStyle(selectedClock,
                clockContainer, this);
        monthText.setTextColor(settings.getColor());
        dayText.setTextColor(settings.getColor());
        yearText.setTextColor(settings.getColor());
        clockOne.setTextColor(settings.getColor());
        clockTwo.setTextColor(settings.getColor());

        // Each shape background may be any of three drawable types, and each type has its own
        // colour setter; a background of any other type is left unchanged.
        Drawable rectangleShapeOne, circleShapeOne;
        rectangleShapeOne = colorLayoutOne.getBackground();
        circleShapeOne = colorLayoutTwo.getBackground();
        if (rectangleShapeOne instanceof ShapeDrawable) {
            ((ShapeDrawable) rectangleShapeOne).getPaint().setColor(
                    settings.getColor());
        } else if (rectangleShapeOne instanceof GradientDrawable) {
            ((GradientDrawable) rectangleShapeOne).setColor(settings.getColor());
        } else if (rectangleShapeOne instanceof ColorDrawable) {
            ((ColorDrawable) rectangleShapeOne).setColor(settings.getColor());
        }
        if (circleShapeOne instanceof ShapeDrawable) {
            ((ShapeDrawable) circleShapeOne).getPaint().setColor(
                    settings.getColor());
        } else if (circleShapeOne instanceof GradientDrawable) {
            ((GradientDrawable) circleShapeOne).setColor(settings.getColor());
        } else if (circleShapeOne instanceof ColorDrawable) {
            ((ColorDrawable) circleShapeOne).setColor(settings.getColor());
        }
    }

    // Apply typeface
    public void applyTypefaces() {
        // A new helper is made on each call, and the stored font index is read for each of the
        // five texts, so all of them end up with the same typeface.
        rich.alwaysondisplay.app.Luko_classes.FontHelper typefaceObject = new rich.alwaysondisplay.app.Luko_classes.FontHelper();
        clockOne.setTypeface((typefaceObject.getTypeface(this, settings.getFontIndex()))); //Time
        clockTwo.setTypeface(typefaceObject.getTypeface(this, settings.getFontIndex())); //Time sec

        dayText.setTypeface(typefaceObject.getTypeface(this, settings.getFontIndex())); //Day
        monthText.setTypeface(typefaceObject.getTypeface(this, settings.getFontIndex())); //Month
        yearText.setTypeface(typefaceObject.getTypeface(this, settings.getFontIndex())); //Year
    }

    // Update battery percentage
    public void updateBatteryText() {
        // Looked up on every call rather than kept in a field.
        TextView batteryPercent = findViewById(R.id.perct_txt_digi);
        // Mode 0 hides the date row; modes 1 to 3, and any other value, show it. The date text
        // then copies the row's visibility.
        if (settings.getClockMode() == 0)
            dateLayout.setVisibility(View.GONE);
        else
            dateLayout.setVisibility(View.VISIBLE);
        dateText.setVisibility(dateLayout.getVisibility());
        // The level comes from the settings store, not the system; a stored level of 57 shows as
        // 57%.
        batteryPercent.setText(settings.getBatteryLevel() + "%");
    }

    // When back button is clicked
    @Override
    public void onBackPressed() {
        // Back behaves like cancel: the entry colour is restored before finishing, and the mode is
        // not saved.
        settings.setColor(savedColor);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, and views can only be found
        // after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.alwaysondisplay_app_digit);

        // Load the ads

        loadInterstitialAd();
        // Both ads start loading before any view is bound.
        loadBannerAd((LinearLayout) findViewById(R.id.time_clock_b_b_a_n_n_e_r));
        // Access everything on the screen
        mode3Layout = findViewById(R.id.digi_mod_0);
        mode2Layout = findViewById(R.id.digi_mode_3);
        mode0Layout = findViewById(R.id.digi_mode_1);
        mode1Layout = findViewById(R.id.digi_mode_2);
        panelLayout = findViewById(R.id.digi_set_panel);
        colorLayoutOne = findViewById(R.id.digi_set_shape_one);
        colorLayoutTwo = findViewById(R.id.digi_set_shape_two);
        dateLayout = findViewById(R.id.digi_mode_layout_date);
        clockContainer = findViewById(R.id.digi_clock_container);
        clockOne = findViewById(R.id.txtTime);
        clockTwo = findViewById(R.id.txtTimeSeconds);
        dateText = findViewById(R.id.date_time_digi);
        imageOne = findViewById(R.id.digi_t_1);
        imageTwo = findViewById(R.id.digi_t_2);
        panelShowLayout = findViewById(R.id.digi_layout_setdown);
        extraLayout = findViewById(R.id.digi_add_colors_panel);
        panelHideLayout = findViewById(R.id.digi_layout_setup);
        settings = new prefs.SettingsStore(this);
        clockHelper = new rich.alwaysondisplay.app.Luko_classes.ClockLayoutHelper();
        imageThree = findViewById(R.id.digit_d_o);
        monthText = findViewById(R.id.txtMonth);
        yearText = findViewById(R.id.txtYear);
        dayText = findViewById(R.id.txtDay);
        // Set before the mode, grid and date setup below run.
        instance = this;
        // Activate the default clock
        selectDefaultClock();
        // Setup the grid view
        setupGrid();
        // Update the date into the view objects
        updateDate();
        // Taken after selectDefaultClock, which only reads the colour here, so this is the colour
        // in effect on entry.
        savedColor = settings.getColor();
        updateBatteryText();

        panelShowLayout.setOnClickListener(new DigitalPanelShowListener(this));
        panelHideLayout.setOnClickListener(new DigitalPanelHideListener(this));

        mode3Layout.setOnClickListener(new DigitalMode3Listener(this));
        mode2Layout.setOnClickListener(new DigitalMode2Listener(this));
        mode0Layout.setOnClickListener(new DigitalMode0Listener(this));
        mode1Layout.setOnClickListener(new DigitalMode1Listener(this));
        // Runs last so that it overrides the typeface selectDefaultClock gave clockOne: the fixed
        // asset fonts when the switch is 26, otherwise the stored font index.
        if (requiredMode == 26)
            applyDefaultFonts();
        else applyTypefaces();
    }

    // Shows the saved clock mode and highlights its button
    public void selectDefaultClock() {
        // A stored mode of 0, 1 or 2 picks that mode; any other value, such as 7, falls through to
        // mode 3. Each branch resets all four buttons before highlighting one, and only mode 3
        // shows imageThree.
        if (settings.getClockMode() == 0) {
            clockHelper.applyClockStyle(0,
                    clockContainer, this);
            // Modes 0 and 1 refresh their helper clock's time right after the style is applied;
            // modes 2 and 3 do not.
            clockHelper.getNewStyleClock().updateTime();
            resetBackgrounds();
            mode0Layout
                    .setBackgroundResource(R.drawable.digi_mode_selected_bg);
            selectedClock = 0;
            imageThree.setVisibility(View.GONE);

        } else if (settings.getClockMode() == 1) {
            clockHelper.applyClockStyle(1,
                    clockContainer, this);
            clockHelper.getS8Clock().updateTime();
            resetBackgrounds();
            mode1Layout
                    .setBackgroundResource(R.drawable.digi_mode_selected_bg);
            selectedClock = 1;
            imageThree.setVisibility(View.GONE);

        } else if (settings.getClockMode() == 2) {
            // When requiredMode is 26, the stored clock style is overwritten before the layout is
            // applied: 1 here, and 4 for mode 3.
            if (requiredMode == 26)
                settings.setClockStyle(1);
            clockHelper.applyClockStyle(2,
                    clockContainer, this);
            resetBackgrounds();
            mode2Layout
                    .setBackgroundResource(R.drawable.digi_mode_selected_bg);
            selectedClock = 2;
            imageThree.setVisibility(View.GONE);

        } else {
            if (requiredMode == 26)
                settings.setClockStyle(4);
            clockHelper.applyClockStyle(3,
                    clockContainer, this);
            resetBackgrounds();
            mode3Layout
                    .setBackgroundResource(R.drawable.digi_mode_selected_bg);
            selectedClock = 3;
            imageThree.setVisibility(View.VISIBLE);

        }

        // Tint both color shapes with the saved color
        Drawable rectangleShapeOne, circleShapeOne;
        rectangleShapeOne = colorLayoutOne.getBackground();
        circleShapeOne = colorLayoutTwo.getBackground();
        if (rectangleShapeOne instanceof ShapeDrawable) {
            ((ShapeDrawable) rectangleShapeOne).getPaint().setColor(
                    settings.getColor());
        } else if (rectangleShapeOne instanceof GradientDrawable) {
            ((GradientDrawable) rectangleShapeOne).setColor(settings.getColor());
        } else if (rectangleShapeOne instanceof ColorDrawable) {
            ((ColorDrawable) rectangleShapeOne).setColor(settings.getColor());
        }
        if (circleShapeOne instanceof ShapeDrawable) {
            ((ShapeDrawable) circleShapeOne).getPaint().setColor(
                    settings.getColor());
        } else if (circleShapeOne instanceof GradientDrawable) {
            ((GradientDrawable) circleShapeOne).setColor(settings.getColor());
        } else if (circleShapeOne instanceof ColorDrawable) {
            ((ColorDrawable) circleShapeOne).setColor(settings.getColor());
        }
        monthText.setTextColor(settings.getColor());
        dayText.setTextColor(settings.getColor());
        yearText.setTextColor(settings.getColor());
        clockOne.setTextColor(settings.getColor());
        clockTwo.setTextColor(settings.getColor());
        // clockOne always gets this asset font here, whatever font index is stored.
        clockOne.setTypeface(Typeface.createFromAsset(getAssets(), "digi_biloxi.ttf"));
    }

    // Method to setup the grid view
    public void setupGrid() {
        // The adapter is built with the values 14 and 1, while the sidebar screen passes 14 and 3.
        gridAdapter = new adapters.ThemeGridAdapter(this, 14,
                1);
        GridView gridTheme = findViewById(R.id.digi_layout_grid_1);
        gridTheme.setAdapter(gridAdapter);
        // The item click listener is given this activity.
        gridTheme.setOnItemClickListener(new DigitalItemClickListener(this));
    }

    // Sets the default fonts on the clock and date texts
    public void applyDefaultFonts() {
        // Each call reads new Typeface objects from the assets; the three date texts share one
        // font file.
        clockOne.setTypeface(Typeface.createFromAsset(getAssets(),
                "digi_biloxi.ttf"));
        clockTwo.setTypeface(Typeface.createFromAsset(getAssets(),
                "f3.ttf"));

        dayText.setTypeface(Typeface.createFromAsset(getAssets(),
                "date_font.otf"));
        monthText.setTypeface(Typeface.createFromAsset(getAssets(),
                "date_font.otf"));
        yearText.setTypeface(Typeface.createFromAsset(getAssets(),
                "date_font.otf"));
    }

    // Reset all the selected buttons to dormant state
    public void resetBackgrounds() {
        // Returns all four buttons to the normal background; callers then set the selected one.
        mode0Layout
                .setBackgroundResource(R.drawable.digi_mode_normal_bg);
        mode1Layout
                .setBackgroundResource(R.drawable.digi_mode_normal_bg);
        mode2Layout
                .setBackgroundResource(R.drawable.digi_mode_normal_bg);
        mode3Layout
                .setBackgroundResource(R.drawable.digi_mode_normal_bg);
    }

    // Update the date
    public void updateDate() {
        // The text is the short day name and a comma with no space, followed by the two-digit day
        // and the full month name, all in the default locale.
        String date2 = new SimpleDateFormat("dd MMMM").format(Calendar
                .getInstance().getTime());
        String dayname = new SimpleDateFormat("EE").format(new Date());
        dateText.setText(dayname + "," + date2);
        dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                "date_font.otf"));

    }
}
