/*
 * Full-screen screen for choosing one of four analog clock styles, numbered 4 to 7, with a live
 * preview, a theme grid and a native ad at the top. onCreate binds the views, gives each clock its
 * drawables and remembers the stored colour in originalColor. It then shows the stored style and
 * the date and wires the click listeners. selectedStyle tracks the choice on screen and is written
 * to SettingsStore only by the Apply button; Cancel and Back put back originalColor and leave
 * without saving the style. The static instance field lets other classes reach the live activity
 * until onDestroy clears it.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapters.ThemeGridAdapter;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_classes.ClockLayoutHelper;
import rich.alwaysondisplay.app.Luko_classes.Luko_Analog_Clock;
import rich.alwaysondisplay.app.R;

public class Luko_AnalogClockActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no such screen is alive;
     * callers must check for null.
     */
    public static Luko_AnalogClockActivity instance;

    RelativeLayout styleFourLayout;

    RelativeLayout styleFiveLayout;

    /**
     * Always replaced in onCreate by highlightSelectedStyle with a value from 4 to 7.
     */
    int selectedStyle = 6;


    RelativeLayout styleSixLayout;

    RelativeLayout styleSevenLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_analog_clock);
        // Runs before instance and the other fields are assigned; the ad goes into the top banner
        // area, not into the adContainer field.
        loadNativeAd(findViewById(R.id.top_banner_area));
        instance = this;
        styleFourLayout = findViewById(R.id.ClockStyleFourLayout);
        styleFiveLayout = findViewById(R.id.ClockStyleFiveLayout);
        styleSixLayout = findViewById(R.id.ClockStyleSixLayout);
        styleSevenLayout = findViewById(R.id.ClockStyleSevenLayout);
        adContainer = findViewById(R.id.adContainer);
        hiddenLayout = findViewById(R.id.HiddenLayout);
        dateView = findViewById(R.id.msg_date);
        topImage = findViewById(R.id.topImage);
        bottomImage = findViewById(R.id.leftImage);
        optionOneLayout = findViewById(R.id.acc_option_one_layout);
        middleLayout = findViewById(R.id.acc_middle_layout);
        optionTwoLayout = findViewById(R.id.acc_option_two_layout);
        // clockPreferences must exist before originalColor is read and before
        // highlightSelectedStyle, which also needs the four layouts and clocks found above.
        clockPreferences = new SettingsStore(this);
        clockSettings = new ClockLayoutHelper();
        clockStyleFour = findViewById(R.id.analog_clock_one);
        clockStyleFive = findViewById(R.id.analog_clock_two);
        clockStyleSix = findViewById(R.id.analog_clock_three);
        clockStyleSeven = findViewById(R.id.analog_clock_four);
        // Each preview clock is given its own set of four drawables.
        clockStyleFour.setClockImages(R.drawable.body_f, R.drawable.clock_hour, R.drawable.clock_minute, R.drawable.ic_small_sec);
        clockStyleFive.setClockImages(R.drawable.body_6, R.drawable.hour5, R.drawable.minute5, R.drawable.ic_small_sec5);
        clockStyleSix.setClockImages(R.drawable.body, R.drawable.hour, R.drawable.minute, R.drawable.big_seconds);
        clockStyleSeven.setClockImages(R.drawable.body_7, R.drawable.hour7, R.drawable.minute7, R.drawable.ic_small_sec7);
        // Captured before the user can change anything, so Cancel and Back can restore exactly the
        // colour the screen opened with.
        originalColor = clockPreferences.getColor();
        highlightSelectedStyle();
        setupGridView();
        showDate();
        optionOneLayout.setOnClickListener(new ShowSettingsClickListener(this));
        optionTwoLayout.setOnClickListener(new HideSettingsClickListener(this));
        styleFourLayout.setOnClickListener(new StyleFourClickListener(this));
        styleFiveLayout.setOnClickListener(new StyleFiveClickListener(this));
        styleSixLayout.setOnClickListener(new StyleSixClickListener(this));
        styleSevenLayout.setOnClickListener(new AnalogClockClickListener(this));
    }

    /**
     * Keeps whatever colour clockPreferences now holds, since only Cancel and Back write
     * originalColor back.
     */
    public void AnaClockApply(View view) {
        // Apply turns the sidebar off alongside the chosen style.
        this.clockPreferences.setSidebarEnabled(false);
        saveSelectedStyle();
        finish();
    }

    /**
     * Restores the colour read in onCreate and leaves without saving, so the stored style stays as
     * it was.
     */
    public void AncClockCancel(View view) {
        clockPreferences.setColor(originalColor);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Returns null before onCreate and after onDestroy.
     */
    public static Luko_AnalogClockActivity getInstance() {
        return instance;
    }

    /**
     * Replaced in onCreate by the stored colour, which Cancel and Back write back.
     */
    int originalColor = -1;

    ImageView bottomImage;

    SettingsStore clockPreferences;
    ClockLayoutHelper clockSettings;
    Luko_Analog_Clock clockStyleFour;
    Luko_Analog_Clock clockStyleFive;
    Luko_Analog_Clock clockStyleSix;
    Luko_Analog_Clock clockStyleSeven;

    TextView dateView;

    /**
     * Persists only the style; AnaClockApply sets the sidebar flag separately.
     */
    public void saveSelectedStyle() {
        clockPreferences.setClockStyle(selectedStyle);
    }

    LinearLayout adContainer;
    RelativeLayout hiddenLayout;
    LinearLayout optionOneLayout;
    LinearLayout middleLayout;
    LinearLayout optionTwoLayout;

    final void populateAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();
        // The callbacks are set on every ad, with or without video content.
        vc.setVideoLifecycleCallbacks(new AnalogVideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // With video, the MediaView is registered and the still ImageView hidden; without it, the
        // reverse, so exactly one media view is visible.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
            // The first image is shown, if the ad has one.
            if (!images.isEmpty()) mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // Every asset view must be registered before its getter is used below. Headline, body and
        // call-to-action are filled unconditionally, while the rest depend on what the ad
        // supplies.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE, which frees its space, whereas missing price, store, rating
        // and advertiser use INVISIBLE, which keeps their space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The parameter shadows the adContainer field: onCreate passes the top banner area, and
     * AnalogNativeAdListener receives this container.
     */
    public void loadNativeAd(LinearLayout adContainer){
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.ad_mob_native_ad));
        builder.forUnifiedNativeAd(new AnalogNativeAdListener(this,adContainer));
        // Default video options are built and attached; load failures go to
        // AnalogAdFailureListener, and the request is sent at once.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new AnalogAdFailureListener(this));
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Does nothing unless the static Luko_Analog_Clock.tintEnabled flag is set. When it is, one
     * MULTIPLY filter with the stored colour tints all four faces, hidden ones included, so white
     * areas take the colour and black stays black.
     */
    public void applyColorFilter() {
        if (Luko_Analog_Clock.tintEnabled) {
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(clockPreferences.getColor(), PorterDuff.Mode.MULTIPLY);
            clockStyleFour.faceDrawable.setColorFilter(colorFilter);
            clockStyleFive.faceDrawable.setColorFilter(colorFilter);
            clockStyleSix.faceDrawable.setColorFilter(colorFilter);
            clockStyleSeven.faceDrawable.setColorFilter(colorFilter);
        }
    }

    /**
     * Highlights the currently selected style within the UI.
     */
    public void highlightSelectedStyle() {
        PorterDuffColorFilter colorFilter;
        // Stored styles 4, 5 and 6 each get their own branch; any other value, including 7 or one
        // outside 4 to 7, shows style seven. For example, a stored 9 makes style seven visible and
        // sets selectedStyle to 7. Each branch shows one clock, hides the other three, resets all
        // borders before highlighting one layout, and tints only the visible face.
        if (clockPreferences.getClockStyle() == 4) {
            clockStyleSix.setVisibility(View.GONE);
            clockStyleFive.setVisibility(View.GONE);
            clockStyleSeven.setVisibility(View.GONE);
            clockStyleFour.setVisibility(View.VISIBLE);
            clearStyleBackgrounds();
            styleFourLayout.setBackgroundResource(R.drawable.template_bg);
            selectedStyle = 4;
            if (Luko_Analog_Clock.tintEnabled) {
                colorFilter = new PorterDuffColorFilter(clockPreferences.getColor(), PorterDuff.Mode.MULTIPLY);
                clockStyleFour.faceDrawable.setColorFilter(colorFilter);
            }
        } else if (clockPreferences.getClockStyle() == 5) {
            clockStyleSix.setVisibility(View.GONE);
            clockStyleFive.setVisibility(View.VISIBLE);
            clockStyleSeven.setVisibility(View.GONE);
            clockStyleFour.setVisibility(View.GONE);
            clearStyleBackgrounds();
            styleFiveLayout.setBackgroundResource(R.drawable.template_bg);
            selectedStyle = 5;
            if (Luko_Analog_Clock.tintEnabled) {
                colorFilter = new PorterDuffColorFilter(clockPreferences.getColor(), PorterDuff.Mode.MULTIPLY);
                clockStyleFive.faceDrawable.setColorFilter(colorFilter);
            }
        } else if (clockPreferences.getClockStyle() == 6) {
            clockStyleSix.setVisibility(View.VISIBLE);
            clockStyleFive.setVisibility(View.GONE);
            clockStyleSeven.setVisibility(View.GONE);
            clockStyleFour.setVisibility(View.GONE);
            clearStyleBackgrounds();
            styleSixLayout.setBackgroundResource(R.drawable.template_bg);
            selectedStyle = 6;
            if (Luko_Analog_Clock.tintEnabled) {
                colorFilter = new PorterDuffColorFilter(clockPreferences.getColor(), PorterDuff.Mode.MULTIPLY);
                clockStyleSix.faceDrawable.setColorFilter(colorFilter);
            }
        } else {
            clockStyleSix.setVisibility(View.GONE);
            clockStyleFive.setVisibility(View.GONE);
            clockStyleSeven.setVisibility(View.VISIBLE);
            clockStyleFour.setVisibility(View.GONE);
            clearStyleBackgrounds();
            styleSevenLayout.setBackgroundResource(R.drawable.template_bg);
            selectedStyle = 7;
            if (Luko_Analog_Clock.tintEnabled) {
                colorFilter = new PorterDuffColorFilter(clockPreferences.getColor(), PorterDuff.Mode.MULTIPLY);
                clockStyleSeven.faceDrawable.setColorFilter(colorFilter);
            }
        }
    }

    ThemeGridAdapter gridAdapter;

    public void setupGridView() {
        // The adapter is kept in a field, and the grid's clicks go to AnalogItemClickListener,
        // which receives this activity.
        gridAdapter = new ThemeGridAdapter(this, 14, 2);
        GridView gridView = findViewById(R.id.theme_grid);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AnalogItemClickListener(this));
    }

    public void clearStyleBackgrounds() {
        // Gives all four style layouts the plain border so that only the one highlighted
        // afterwards stands out.
        styleSixLayout.setBackgroundResource(R.drawable.border);
        styleSevenLayout.setBackgroundResource(R.drawable.border);
        styleFourLayout.setBackgroundResource(R.drawable.border);
        styleFiveLayout.setBackgroundResource(R.drawable.border);
    }

    ImageView topImage;

    public void showDate() {
        // Shows the short weekday, a comma with no space, then the two-digit day and full month
        // name, formatted in the default locale.
        String currentMonth = new SimpleDateFormat("dd MMMM").format(Calendar.getInstance().getTime());
        String currentDayOfWeek = new SimpleDateFormat("EE").format(new Date());
        dateView.setText(currentDayOfWeek + "," + currentMonth);
        // The typeface is loaded from the date_font.otf asset on every call.
        dateView.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Cancel: the colour is restored and the style is not saved, and finish
        // takes the place of the default back handling.
        clockPreferences.setColor(originalColor);
        finish();
    }

}
