/*
 * Builds a full-screen exit screen whose apps sit in a horizontal RecyclerView. The exit and rate
 * dialogs are prepared once in onCreate, and separate listener classes holding this activity
 * handle their buttons and back key. A NetworkChangeReceiver is registered in onResume and
 * unregistered in onPause. refresh loads a native ad only when online and asks AppLinkLoader for
 * the exit list. Each loaded list replaces FontUtils.appList, so a later online refresh reuses it
 * instead of fetching again.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.app.Dialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapters.TextImageAdapter;
import applink.AppLinkLoader;
import config.FontUtils;
import models.AppItem;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.SplashExit.Receiver.NetworkChangeReceiver;

/**
 * Opened by SecondSplashActivity's back key (request 3): a grid of the exit apps, a native ad, the
 * exit button with its exit dialog, and a rate dialog shown shortly after opening until the app
 * is rated. Back returns to SecondSplashActivity.
 */
public class ExitActivity extends AppCompatActivity implements AppLinkLoader.AppLinkLoaderListener {
    Dialog exitDialog;
    Dialog rateDialog;
    SharedPreferences preferences;
    private AppLinkLoader appLinkLoader;
    private RecyclerView appsView;
    /**
     * Replaced with a new instance on every resume; onPause unregisters whichever instance is
     * current.
     */
    private NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws; together
        // with the fullscreen flag it hides the title and status bars.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // Preferences file holding isRated, which onDelayFinished reads; it is apart from the
        // app_link_cache and aod_settings files.
        preferences = getSharedPreferences("rich.alwaysondisplay.app", MODE_PRIVATE);
        appLinkLoader = new AppLinkLoader();
        appsView = (RecyclerView) findViewById(R.id.exit_apps);
        // Horizontal, non-reversed layout: the exit apps scroll sideways in one row.
        appsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both dialogs are built once and reused, so each show() reopens the same instance with
        // its listeners already set.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.exit_yes).setOnClickListener(new ExitDismissClickListener(this));
        exitDialog.setOnKeyListener(new ExitBackKeyListener(this));
        rateDialog = new Dialog(this);
        rateDialog.setContentView(R.layout.dialog_rate);
        rateDialog.findViewById(R.id.rate_now).setOnClickListener(new ExitRateClickListener(this));
        // The no-argument Handler uses the current thread's looper, here the main one, so the task
        // runs on the main thread one second (1000 ms) later.
        new Handler().postDelayed(new ExitActivityRefreshTask(this), 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver per resume, paired with the unregister in onPause. The two must stay
        // balanced, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /** The exit button: asks through the exit dialog, whose yes closes the app. */
    public void onExitClick(View view) {
        exitDialog.show();
    }

    /** Shows the rate dialog until the rate button has saved isRated. */
    void onDelayFinished() {
        // A missing key reads as false, so until isRated is stored true the dialog shows on every
        // opening.
        if (!preferences.getBoolean("isRated", false)) {
            rateDialog.show();
        }
    }

    /**
     * Called by NetworkChangeReceiver: online, loads the native ad and shows the held exit apps or
     * asks for them; offline, shows the cached exit answer.
     */
    public void refresh() {
        if (FontUtils.isNetworkAvailable(this)) {
            // Offline, no ad request is made and the container is left as it was.
            loadNativeAd((LinearLayout) findViewById(R.id.exit_ad_container));
        }
        // FontUtils.appList is the held list: once non-empty, online refreshes show it without a
        // request. isExit true makes any load cache its answer under exit_json.
        appLinkLoader.refresh(this, FontUtils.appList, "/app_link/rich_app_solution_exit/", true);
    }

    @Override
    public void onAppListLoaded(ArrayList<AppItem> appItems, boolean isExit) {
        // Stored in the shared static so the next refresh finds a non-empty held list.
        FontUtils.appList = appItems;
        // Each load installs a new adapter rather than updating the old one.
        appsView.setAdapter(new TextImageAdapter(this, appItems));
    }

    public void loadNativeAd(LinearLayout container) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
        // The unified native ad callback receives the container to fill; the ad listener gets load
        // events. The request carries no extra options.
        builder.forUnifiedNativeAd(new ExitNativeAdLoadedListener(this, container));
        builder.withAdListener(new ExitAdLoadListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /** Binds a loaded native ad to the views of adView, as the clock screens do. */
    final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // Video callbacks are set whether or not the ad has video content.
        vc.setVideoLifecycleCallbacks(new ExitVideoCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Only one of media view and image view is registered and visible: video ads use the
        // MediaView, others the image view.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad with no images leaves the image view registered but empty.
            if (!nativeAd.getImages().isEmpty()) mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon is optional; a missing one hides its view instead of leaving an empty slot.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // Called last, once every asset view is registered and filled, so the ad is attached to
        // the complete view.
        adView.setNativeAd(nativeAd);
    }
}
