/*
 * Lets the user edit a memo and its text size, with a native ad at the top of the screen. onCreate
 * sets a full-screen window, requests an AdMob native ad into ad_layout, shows the stored memo,
 * and attaches click listeners that open and close two panels. toggleFirstPanel shows the size
 * panel and wires its seek bar and buttons each time it opens. toggleSecondPanel shows the memo
 * text panel and wires its save and close buttons. Two boolean fields track which panels are open,
 * and SettingsStore holds the memo text, its size and whether the memo is enabled.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;

// Memo settings activity.
public class Luko_MemoActivity extends Activity {
    RelativeLayout layoutOne;
    RelativeLayout layoutFour;
    RelativeLayout layoutThree;
    RelativeLayout panelOne, panelTwo;
    Button toggleButtonOne, toggleButtonTwo;
    Button sizeButton;

    /**
     * Track whether each panel is open, so the matching toggle method knows whether to show or
     * hide it; both panels start closed.
     */
    boolean panelOneOpen = false;
    boolean panelTwoOpen = false;

    TextView memoText, sizeText, titleText;
    SeekBar sizeSeekBar;
    /**
     * Defaults to 30 until onCreate replaces it with the stored text size.
     */
    int textSize = 30;
    int memoSizeValue;

    /**
     * Assigned only when the size panel opens; it stays null until then.
     */
    private Window window;

    SettingsStore settings;

    /**
     * Wires a loaded native ad into adView. Video ads use the media view and hide the still image;
     * otherwise the image view is used, showing the first image if there is one. Each asset view
     * is registered with adView before it is filled, and the casts require the layout's views to
     * be the TextView, Button, ImageView or RatingBar types used here. Missing optional assets are
     * hidden: the icon with GONE so it takes no space, and the others with INVISIBLE so the layout
     * keeps their place.
     */
    final void populateNativeAd(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();

        // MemoVideoCallback receives this ad's video playback events.
        vc.setVideoLifecycleCallbacks(new MemoVideoCallback(this));

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);

        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Check whether the ad has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // The first image is shown, if the ad has one.
            if (!nativeAd.getImages().isEmpty()) mainImageView.setImageDrawable(nativeAd.getImages()
                    .get(0).getDrawable());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens or closes the size panel only once a memo has been written; while the stored text is
     * still the placeholder "write memo text", the click does nothing. Because this calls the
     * toggle, a second click closes the panel again.
     */
    public void LinearMemoSize(View view) {
        String text = settings.getMemoText();

        if (!text.equals("write memo text")) {
            toggleFirstPanel();
        }
    }

    // Open/close the first memo panel.
    public void toggleFirstPanel() {
        if (panelOneOpen) {
            panelOne.setVisibility(View.GONE);
            toggleButtonOne.setBackgroundResource(R.drawable.open_image);
            panelOneOpen = false;
        } else {
            panelOne.setVisibility(View.VISIBLE);
            toggleButtonOne.setBackgroundResource(R.drawable.close_image);
            panelOneOpen = true;
            // The size controls are read again from settings each time the panel opens, so they
            // show the last stored value.
            setupSizeControl();

        }
    }

    // Load native ad.
    public void loadBannerAd(LinearLayout adLayout) {
        // On success the ad goes to MemoNativeAdListener, with adLayout as its container; a
        // failure goes to MemoAdFailedListener. The video options are left at their defaults.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_ad_unit));
        builder.forUnifiedNativeAd(new MemoNativeAdListener(this, adLayout));
        com.google.android.gms.ads.VideoOptions memoVideoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder memoAdOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        memoAdOptions.setVideoOptions(memoVideoOptions);
        builder.withNativeAdOptions(memoAdOptions.build());
        builder.withAdListener(new MemoAdFailedListener(this));
        // The request is sent as soon as the loader is built, and the result arrives later through
        // the listeners.
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    // Setup memo text input panel.
    public void setupMemoInput() {
        final EditText memoInput = (EditText) findViewById(R.id.editTextMemo);
        Button buttonSave = (Button) findViewById(R.id.buttonSave);
        Button buttonClose = (Button) findViewById(R.id.buttonClose);

        // These listeners are attached again every time the panel opens; setOnClickListener
        // replaces the previous one, so repeated opens still leave one listener per button.
        buttonSave.setOnClickListener(new MemoSaveClickListener(this, memoInput));
        buttonClose.setOnClickListener(new MemoHideClickListener(this));
    }

    // Open/close second memo panel.
    public void toggleSecondPanel() {
        if (panelTwoOpen) {
            panelTwo.setVisibility(View.GONE);
            toggleButtonTwo.setBackgroundResource(R.drawable.open_image);
            panelTwoOpen = false;
        } else {
            panelTwo.setVisibility(View.VISIBLE);
            toggleButtonTwo.setBackgroundResource(R.drawable.close_image);
            panelTwoOpen = true;
            setupMemoInput();
        }
    }

    // Setup the size control panel.
    public void setupSizeControl() {
        Button buttonSave = (Button) findViewById(R.id.buttonSaveSize);
        Button buttonClose = (Button) findViewById(R.id.buttonCloseSize);

        sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
        // The 0 to 100 range matches the percent label. For example, a stored size of 45 puts the
        // thumb at 45 and the label reads "45 %". SeekBar clamps a stored value above 100 to the
        // end of the bar.
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress(settings.getTextSize());

        sizeText = (TextView) findViewById(R.id.textSizePercent);
        sizeText.setText(settings.getTextSize() + " %");

        window = getWindow();

        // Arrow keys move the bar by one percent per press.
        sizeSeekBar.setKeyProgressIncrement(1);

        sizeSeekBar.setOnSeekBarChangeListener(new MemoSizeSeekListener(this));

        // Hide settings.
        buttonClose.setOnClickListener(new MemoCloseClickListener(this));

        // Save text size to settings.
        buttonSave.setOnClickListener(new MemoSizeSaveClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and full-screen requests must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_memo);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        // The ad load starts before the remaining views are looked up; its result is shown later
        // through the listener.
        loadBannerAd(adLayout);

        memoText = (TextView) findViewById(R.id.textMemo);
        titleText = (TextView) findViewById(R.id.textTitle);

        settings = new SettingsStore(this);

        memoText.setText(settings.getMemoText());

        sizeButton = (Button) findViewById(R.id.SizeButton);

        toggleButtonOne = (Button) findViewById(R.id.toggleButtonOne);
        panelOne = (RelativeLayout) findViewById(R.id.panelOne);

        layoutFour = (RelativeLayout) findViewById(R.id.layoutFour);
        // layoutThree holds the view with id panelTwo, while the panelTwo field holds the view
        // with id panelThree, which is the one toggleSecondPanel shows and hides.
        layoutThree = (RelativeLayout) findViewById(R.id.panelTwo);
        layoutOne = (RelativeLayout) findViewById(R.id.layoutOne);

        toggleButtonTwo = (Button) findViewById(R.id.toggleButtonTwo);
        panelTwo = (RelativeLayout) findViewById(R.id.panelThree);

        // Replaces the default 30 with the stored size.
        textSize = settings.getTextSize();
        // The size button image shows whether the memo is enabled in settings.
        sizeButton.setBackgroundResource(settings.isMemoEnabled() ? R.drawable.power_button_on
                : R.drawable.power_button);
        titleText.setText("Size Control");

        sizeButton.setOnClickListener(new MemoSizeButtonListener(this));
        layoutOne.setVisibility(View.VISIBLE);
        layoutThree.setOnClickListener(new MemoLayoutThreeClickListener(this));
        toggleButtonOne.setOnClickListener(new MemoToggleClickListener(this));
        // Both layoutFour and toggleButtonTwo lead to toggleSecondPanel, while toggleButtonOne
        // leads to toggleFirstPanel.
        layoutFour.setOnClickListener(new MemoPanelClickListener(this));
        toggleButtonTwo.setOnClickListener(new MemoPanelAltClickListener(this));
    }
}
