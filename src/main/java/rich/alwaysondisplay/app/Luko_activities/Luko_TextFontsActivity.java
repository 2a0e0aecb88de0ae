/*
 * Lets the user choose the clock font, text size and color, with a native ad at the top of the
 * screen. onCreate sets a full-screen window, requests an AdMob native ad into ad_layout and reads
 * the stored font size. The click targets LinearColor, LinearFonts and LinearSize open either a
 * color picker or a list dialog. Each list dialog gets a fresh adapter and an item listener that
 * receives the dialog, so a selection can close it. populateNativeAd fills the ad view once
 * TextFontsNativeAdLoader has an ad.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import components.FontListAdapter;
import components.SizeListAdapter;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_classes.ColorPicker;

// Text font settings activity.
public class Luko_TextFontsActivity extends Activity {

    SettingsStore settings;
    /**
     * Replaced with a new picker on each color click.
     */
    ColorPicker colorDialog;

    /**
     * Defaults to 30 until onCreate replaces it with the stored font size.
     */
    int fontSize = 30;

    SizeListAdapter sizeAdapter;


    /**Fonts **/
    FontListAdapter fontAdapter;

    /**
     * Fills adView from the loaded ad: video ads use the media view, and other ads use the first
     * still image if one is present. Each asset view is registered before it is filled, and the
     * casts require the layout's views to be the types used here. Missing optional assets are
     * hidden, the icon with GONE and the rest with INVISIBLE so their space is kept.
     */
    final void populateNativeAd(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();

        // TextFontsVideoCallback receives playback events for this ad's video.
        vc.setVideoLifecycleCallbacks(new TextFontsVideoCallback(this));

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);

        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Check whether the ad has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            if (!nativeAd.getImages().isEmpty()) mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // Set ad assets.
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

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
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

        // the Google Mobile Ads SDK links a native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    public void LinearColor(View view) {

        // Starting color in ARGB form; the top byte, 0xFF, makes it fully opaque.
        int startColor = 0xFF4488CC;

        // ColorPickedListener receives the chosen color; this method only opens the dialog.
        colorDialog = new ColorPicker(this, startColor, new ColorPickedListener(this));
        colorDialog.setTitle("Pick a color");
        colorDialog.show();
    }

    // Show font list dialog.
    public void LinearFonts(View view) {

        // A new adapter is built and stored in the field each time the dialog opens.
        fontAdapter = new FontListAdapter(this, 27);

        Dialog d = new Dialog(this);
        // Only the dialog layout's own background shows.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title request must come before setContentView on the dialog.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        d.setContentView(R.layout.activity_font_list);

        ListView fontListView = (ListView) d.findViewById(R.id.fontListView);

        // Handle closing of dialog.
        ImageView closeButton = (ImageView) d.findViewById(R.id.imageClose);
        // DialogDismissListener is given the dialog so it can close it.
        closeButton.setOnClickListener(new DialogDismissListener(this, d));

        // FontItemClickListener also receives the dialog, so picking a font can close it.
        fontListView.setAdapter(fontAdapter);

        // Handle clicking on list items.
        fontListView.setOnItemClickListener(new FontItemClickListener(this, d));

        d.show();
    }

    // Show dialog of font sizes.
    public void LinearSize(View view) {
        showSizeDialog();
    }

    /**Size List **/
    public void showSizeDialog() {
        // Same dialog pattern as the font list, but with the size layout and SizeListAdapter.
        sizeAdapter = new SizeListAdapter(this, 14);

        Dialog d = new Dialog(this);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.activity_size_list);

        // The size layout reuses the fontListView id for its list; the lookup runs on the dialog,
        // so it finds the list inside activity_size_list.
        ListView sizListView = (ListView) d.findViewById(R.id.fontListView);

        // Close dialog.
        ImageView closeButton = (ImageView) d.findViewById(R.id.imageCloseSize);
        // DismissDialogClickListener closes this dialog when the close image is tapped.
        closeButton.setOnClickListener(new DismissDialogClickListener(this, d));

        // SizeItemClickListener is given the dialog so picking a size can close it.
        sizListView.setAdapter(sizeAdapter);

        // Set font size.
        sizListView.setOnItemClickListener(new SizeItemClickListener(this, d));

        d.show();
    }

    // Load native ad.
    public void loadBannerAd(LinearLayout adLayout) {
        // On success the ad goes to TextFontsNativeAdLoader, with adLayout as its container; a
        // failure goes to NativeAdLoadListener. Video options stay at their defaults, and the
        // request is sent at once.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_ad_unit));
        builder.forUnifiedNativeAd(new TextFontsNativeAdLoader(this, adLayout));
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new NativeAdLoadListener(this));
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature and full-screen requests must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text_fonts);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        // The ad request starts before settings are read; the ad arrives later through the
        // listener.
        loadBannerAd(adLayout);

        settings = new SettingsStore(this);

        // Replaces the default 30 with the stored font size.
        fontSize = settings.getFontSize();
    }
}
