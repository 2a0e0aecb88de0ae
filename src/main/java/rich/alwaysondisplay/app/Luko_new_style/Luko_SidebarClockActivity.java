/*
 * Screen for setting up the sidebar clock: it previews two digital clocks and the date in the
 * stored colour and font, and offers a theme grid, a colour panel and ads. onCreate binds the
 * views, fills the date, grid and colours, chooses one of two layouts from the stored sidebar
 * style, and registers a battery receiver that onDestroy unregisters. savedColor holds the colour
 * from entry, so cancel and back restore it, while apply only enables the sidebar. Every helper
 * listener object receives this activity.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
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
import java.util.List;

import rich.alwaysondisplay.app.Luko_classes.Luko_CustomDigitalClock;
import rich.alwaysondisplay.app.R;

public class Luko_SidebarClockActivity extends Activity {

    // Receive battery information from the system
    private BroadcastReceiver clockReceiver = new SidebarBatteryReceiver(this);
    RelativeLayout colorPanel;
    LinearLayout layoutThree, layoutTwo, layoutOne;
    TextView dateTextOne, dateTextTwo, textOne, textTwo;
    Luko_CustomDigitalClock clockOne, clockTwo;
    ImageView imageThree, imageOne, imageTwo;
    rich.alwaysondisplay.app.Luko_classes.FontHelper clockHelper;
    rich.alwaysondisplay.app.Luko_classes.TextSizeMapper clockHelperUnused;
    prefs.SettingsStore settings;
    public static Luko_SidebarClockActivity instance;
    adapters.ThemeGridAdapter gridAdapter;
    com.facebook.ads.InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    /**
     * Colour stored when the screen opened, copied at the end of onCreate; cancel and back restore
     * it.
     */
    int savedColor = -1;
    /**
     * SideClockColor treats true as the colour panel being hidden, so the first click shows it.
     */
    boolean panelHidden = true;
    /**
     * Set false in onCreate when the stored sidebar style is not 0.
     */
    boolean panelVisibleFlag = true;

    /**
     * Same binding as on the digital screen: video or still image, registered asset views,
     * optional assets hidden when missing, and the ad attached last.
     */
    final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if (!images.isEmpty()) mainImageView.setImageDrawable(images.get(0).getDrawable());
        }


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
        adView.setNativeAd(nativeAd);

    }

    /**
     * Null until onCreate first runs.
     */
    public static Luko_SidebarClockActivity getInstance() {
        // Return the instance
        return instance;
    }

    /**
     * Shows a progress dialog, posts DismissDialogRunnable 5000 ms later and starts a Facebook
     * interstitial with FacebookAdListener; both helpers receive this activity.
     */
    private void loadInterstitialAd() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        // Run the dismiss task after five seconds
        new Handler().postDelayed(new DismissDialogRunnable(this), 5000);
        // Create the Facebook ad and start loading it
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstitial_first));
        interstitialAd.setAdListener(new FacebookAdListener(this));
        interstitialAd.loadAd();
    }

    public void SideClockApply(View view) {
        // Apply only enables the sidebar and keeps the colour as stored, whereas the digital
        // screen's apply clears this same flag.
        settings.setSidebarEnabled(true);
        finish();
    }

    public void SideClockCanecl(View view) {
        // Cancel writes back the entry colour, undoing colour picks made while the screen was
        // open.
        settings.setColor(savedColor);
        finish();
    }

    // Show or hide the color panel
    public void SideClockColor(View view) {
        if (panelHidden) {
            colorPanel.setVisibility(View.VISIBLE);
            panelHidden = false;
        } else {
            colorPanel.setVisibility(View.GONE);
            panelHidden = true;
        }
    }

    // Apply the saved color and font
    public void applySettings() {
        // New helpers are made on each call; both clocks take the stored colour and the typeface
        // for the stored font index.
        clockHelperUnused = new rich.alwaysondisplay.app.Luko_classes.TextSizeMapper();
        clockHelper = new rich.alwaysondisplay.app.Luko_classes.FontHelper();
        clockTwo.setTextColor(settings.getColor());
        clockOne.setTextColor(settings.getColor());
        clockOne.setTypeface(clockHelper.getTypeface(this,
                settings.getFontIndex()));
        clockTwo.setTypeface(clockHelper.getTypeface(this,
                settings.getFontIndex()));

        // SRC_ATOP paints the colour over imageOne's opaque pixels and keeps its shape; imageTwo
        // uses LIGHTEN, which keeps the lighter of image and colour in each channel.
        imageOne.setColorFilter(new PorterDuffColorFilter(settings.getColor(), PorterDuff.Mode.SRC_ATOP));
        imageTwo.setColorFilter(settings.getColor(), PorterDuff.Mode.LIGHTEN);
    }

    public void loadBannerAd(LinearLayout layout) {
        AdLoader.Builder adLoader = new AdLoader.Builder(this,
                getString(R.string.native_ad_unit_id_first));
        // Loaded ads go to NativeAdLoadedListener together with the target layout, and
        // AdLoadFailureListener gets the loader's ad events.
        adLoader.forUnifiedNativeAd(new NativeAdLoadedListener(this, layout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);
        adLoader.withNativeAdOptions(adOptions.build());
        adLoader.withAdListener(new AdLoadFailureListener(this));
        adLoader.build().loadAd(new AdRequest.Builder().build());
    }

    public void setupGrid() {
        // Set up the grid adapter
        gridAdapter = new adapters.ThemeGridAdapter(this, 14,
                3);
        // Uses the same grid id as the digital screen, found in this screen's own layout.
        GridView gridClockTheme = findViewById(R.id.digi_layout_grid_1);
        gridClockTheme.setAdapter(gridAdapter);

        // React to user clicks on item
        gridClockTheme.setOnItemClickListener(new SidebarItemClickListener(this));
    }

    public void updateDate() {
        // Both date texts get the same string: the two-digit day, the short month name and the
        // four-digit year, separated by commas with no spaces.
        String date2 = new SimpleDateFormat("dd,MMM,yyyy").format(Calendar
                .getInstance().getTime());
        dateTextTwo.setText(date2);
        dateTextOne.setText(date2);
    }

    @Override
    public void onBackPressed() {
        // Back acts like cancel.
        settings.setColor(savedColor);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.alwaysondisplay_app_side);

        // Load the ads

        loadInterstitialAd();
        loadBannerAd((LinearLayout) findViewById(R.id.time_clock_b_b_a_n_n_e_r));
        // Views are bound after the ads start loading and before updateDate, setupGrid and
        // applySettings, which use them.
        layoutOne = findViewById(R.id.side_layout_two);
        layoutThree = findViewById(R.id.side_layout_four);
        layoutTwo = findViewById(R.id.side_layout_three);
        imageThree = findViewById(R.id.side_clock_image_two);
        dateTextTwo = findViewById(R.id.date_time_side);
        dateTextOne = findViewById(R.id.date_time_side_two);
        textOne = findViewById(R.id.head_two_sidebar);
        textTwo = findViewById(R.id.perct_txt_digi);
        colorPanel = findViewById(R.id.digi_set_panel);
        imageOne = findViewById(R.id.panel_top_details_);
        imageTwo = findViewById(R.id.panel_bottom_details_);
        settings = new prefs.SettingsStore(this);
        instance = this;
        clockOne = findViewById(R.id.side_clock_one);
        clockTwo = findViewById(R.id.side_clock_two);

        // Set to style_discrete up front; the style check below sets it again in either branch.
        imageThree
                .setBackgroundResource(R.drawable.style_discrete);
        updateDate();
        setupGrid();
        applySettings();
        // A stored style of 0 shows layoutOne; any other value shows layoutThree, marks imageThree
        // as selected and clears panelVisibleFlag.
        if (settings.getSidebarStyle() == 0) {
            layoutThree.setVisibility(View.GONE);
            layoutOne.setVisibility(View.VISIBLE);
            imageThree
                    .setBackgroundResource(R.drawable.style_discrete);
        } else {
            layoutThree.setVisibility(View.VISIBLE);
            layoutOne.setVisibility(View.GONE);
            imageThree
                    .setBackgroundResource(R.drawable.mode_selected_bg);
            panelVisibleFlag = false;
        }

        layoutTwo.setOnClickListener(new SidebarToggleListener(this));
        // ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the last battery state right
        // after registering; onDestroy must unregister it.
        registerReceiver(this.clockReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Captured last; nothing above writes the colour in this class.
        savedColor = settings.getColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the listener for battery updates
        unregisterReceiver(this.clockReceiver);
    }
}
