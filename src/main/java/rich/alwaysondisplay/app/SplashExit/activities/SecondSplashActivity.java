/*
 * Second full-screen splash menu whose buttons (play, privacy, rate, share, start, see more) all
 * route through one onClick. When FirstSplashActivity.launchCount is 0, a Facebook interstitial
 * loads behind a loading dialog, which is closed by a 5 s task or by the ad listener. An AdMob
 * interstitial is created and requested in onCreate and shown from the play and start buttons. The
 * splash app list and links live in static FontUtils fields: showAdsOrFallback fills them from the
 * server through onAppListLoaded when online, or from cached JSON when offline. Back opens
 * ExitActivity for a result, and a confirmed exit finishes this screen too.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import applink.AppLinkLoader;
import config.FontUtils;
import models.AppItem;
import rich.alwaysondisplay.app.Luko_activities.Luko_FirstActivity;
import rich.alwaysondisplay.app.Luko_activities.Luko_GuideActivity;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.SplashExit.Receiver.NetworkChangeReceiver;
import prefs.SettingsStore;

public class SecondSplashActivity extends AppCompatActivity implements View.OnClickListener, AppLinkLoader.AppLinkLoaderListener {
    /**
     * Package-private so SecondSplashNativeAdListener can read the loaded ad's texts; loadNativeAd
     * replaces it on every call.
     */
    NativeAd facebookNativeAd;
    /**
     * Read by SecondSplashInterstitialListener, which shows the ad as soon as it reports loaded.
     */
    com.facebook.ads.InterstitialAd facebookInterstitialAd;
    SettingsStore onboardingChecker;
    /**
     * A new receiver is made in each onResume and unregistered in the next onPause.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Created only in loadFacebookInterstitial, so it stays null when launchCount is not 0; the
     * dismiss tasks read it.
     */
    ProgressDialog loadingDialog;
    private TextView subtitleText;
    private TextView titleText;
    private AppLinkLoader appLinkLoader;
    private FontUtils appConfig;
    private SharedPreferences preferences;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Holds the URI of the last image handed to the share chooser.
     */
    private Uri shareImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature has to be requested before setContentView or
        // the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flag is passed as both the value and
        // the mask, so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.second_main);
        // Decides whether the start button opens the guide screen or the first screen.
        onboardingChecker = new SettingsStore(this);
        preferences = getSharedPreferences("rich.alwaysondisplay.app", MODE_PRIVATE);
        appLinkLoader = new AppLinkLoader();
        appConfig = FontUtils.getInstance(this);
        if (FirstSplashActivity.launchCount == 0) {
            loadFacebookInterstitial();
        }
        // The interstitial has to be created before the request, because requestAdMobInterstitial
        // does nothing while the field is null.
        loadAdMobInterstitial();
        requestAdMobInterstitial();
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setTypeface(FontUtils.getTypeface(this));
        subtitleText = (TextView) findViewById(R.id.sub_title_text);
        subtitleText.setTypeface(FontUtils.getTypeface(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so connectivity broadcasts are not received
        // while the screen is paused.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Dispatch is by view id; any id not listed falls to default and does nothing.
        switch (v.getId()) {
            case R.id.button_play_now:
                showAdMobInterstitial();
                return;
            case R.id.button_privacy:
                // The privacy page needs both a network and a privacy link; if either is missing,
                // only a toast is shown.
                if (!FontUtils.isNetworkAvailable(this) || FontUtils.privacyLink == null) {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    startActivity(new Intent(this, WebActivity.class));
                    return;
                }
            case R.id.button_rate_now:
                openMarketPage();
                return;
            case R.id.button_share_now:
                shareImage();
                return;
            case R.id.button_start_now:
                // A finished onboarding goes to Luko_GuideActivity; otherwise onboarding starts at
                // Luko_FirstActivity.
                if (onboardingChecker.isOnboardingDone()) {
                    startActivity(new Intent(this, Luko_GuideActivity.class));
                } else {
                    startActivity(new Intent(this, Luko_FirstActivity.class));
                }
                // starting also shows the interstitial, if one is loaded
                showAdMobInterstitial();
                return;
            case R.id.see_more_btn:
                // Same choice as FirstSplashClickListener: a non-empty splash list opens the
                // detail screen, and an empty one opens the external app link.
                if (FontUtils.splashApps.size() > 0) {
                    startActivity(new Intent(this, AppDetailActivity.class));
                    return;
                } else {
                    openAppLink();
                    return;
                }
            default:
                return;
        }
    }

    public void openMarketPage() {
        // Builds a market URI for this package; if no app can handle it, a toast is shown instead
        // of a crash.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    private void openAppLink() {
        try {
            // A null or empty link gives a toast; any exception from startActivity, such as no
            // handler for the URI, gives the same toast.
            if (FontUtils.appLink == null || FontUtils.appLink.equals("")) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                return;
            } else {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(FontUtils.appLink)));
                return;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            return;
        }
    }

    private void loadSplashJson() {
        // Reads the cached splash JSON string; null or empty input leaves every FontUtils field as
        // it was.
        String jsonString = FontUtils.readString(this, "splash_json");
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Only a true status applies the data; a missing or non-boolean status throws
                // JSONException, which is caught below.
                if (jsonObject.getBoolean("status")) {
                    if (!(jsonObject.optString("ac_link") == null || TextUtils.isEmpty(jsonObject.optString("ac_link")))) {
                        FontUtils.appLink = jsonObject.optString("ac_link");
                    }
                    if (!(jsonObject.optString("privacy_link") == null || TextUtils.isEmpty(jsonObject.optString("privacy_link")))) {
                        FontUtils.privacyLink = jsonObject.optString("privacy_link");
                    }
                    // Throws when "data" is absent; any links set above stay changed.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // An empty data array empties the splash apps, as it does when it comes from the
                    // server.
                    if (jsonArray.length() != 0) {
                        FontUtils.splashApps = this.appLinkLoader.parseApps(jsonArray);
                    } else {
                        FontUtils.splashApps = new ArrayList<>();
                    }
                }
            } catch (JSONException e) {
                // A parse error is only logged, and partial updates made before it remain.
                e.printStackTrace();
            }
        }
    }

    private void loadFacebookInterstitial() {
        loadingDialog = new ProgressDialog(this, R.style.LukoAlertDialogTheme);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // The 5000 ms task closes the dialog even if the ad never arrives; the ad listener can
        // close it sooner.
        new Handler().postDelayed(new SecondSplashDismissTask(this), 5000);
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_int_id));
        facebookInterstitialAd.setAdListener(new SecondSplashInterstitialListener(this));
        facebookInterstitialAd.loadAd();
    }

    public void loadNativeAd(Context context, LinearLayout nativeAdContainer) {
        // Each call makes a new ad and overwrites the field, and the listener reads whatever ad
        // the field holds when loading completes.
        facebookNativeAd = new NativeAd(context, getString(R.string.fb_native_ad_id));
        facebookNativeAd.setAdListener(new SecondSplashNativeAdListener(this, nativeAdContainer, context));
        facebookNativeAd.loadAd();
    }

    /**
     * Non-alternate results fill splashApps and alternate ones fill appList. Null or empty input
     * becomes an empty list, so callers can use size() without a null check.
     */
    @Override
    public void onAppListLoaded(ArrayList<AppItem> appItems, boolean isAlternate) {
        if (!isAlternate) {
            if (appItems == null || appItems.size() <= 0) {
                FontUtils.splashApps = new ArrayList<>();
            } else {
                FontUtils.splashApps = appItems;
            }
        } else if (appItems == null || appItems.size() <= 0) {
            FontUtils.appList = new ArrayList<>();
        } else {
            FontUtils.appList = appItems;
        }
    }

    public void loadAdMobInterstitial() {
        // Only creates and configures the ad; loading happens in requestAdMobInterstitial.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.ad_mob_full_screen_id));
        adMobInterstitial.setAdListener(new SecondSplashAdMobListener(this));
    }

    public void requestAdMobInterstitial() {
        if (adMobInterstitial != null) {
            // Each call sends a fresh request to the existing interstitial.
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showAdMobInterstitial() {
        // Showing waits on isLoaded, so a tap while the ad is loading, or after it failed, does
        // nothing.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    public void showAdsOrFallback() {
        // Online, a native ad is loaded into nativeAdLayout; offline, the cached JSON is parsed
        // instead.
        if (FontUtils.isNetworkAvailable(this)) {
            loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdLayout));
            // The server is asked only when the list is empty, so a list that is already filled is
            // not fetched again.
            if (FontUtils.splashApps.size() <= 0) {
                loadSplashAppLinks();
            }
        } else {
            loadSplashJson();
        }
    }

    private void loadSplashAppLinks() {
        // This activity is passed as the loader's listener, and the third argument is false.
        appLinkLoader.loadAppLinks(this, "/app_link/rich_app_solution_splash/", false);
    }

    private void shareImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.cover_phone);
        // Always the same file name in the external cache, so each share overwrites the previous
        // image.
        File file = new File(getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any write failure is rethrown as an unchecked exception, so the share intent is
            // never built.
            throw new RuntimeException(e);
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
        // From M onward a FileProvider content URI is used; its authority, package name plus
        // ".provider", must match a declared provider or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.shareImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            // Below M, a plain file URI to the cached image is passed.
            this.shareImageUri = Uri.fromFile(file);
        }
        shareIntent.putExtra("android.intent.extra.STREAM", this.shareImageUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 3 matches onBackPressed, so a confirmed exit also
        // finishes this screen.
        if (resultCode == RESULT_OK && requestCode == 3) {
            // RESULT_OK passes the exit confirmation on to whatever started this screen for a
            // result.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen itself; it finishes only when ExitActivity returns
        // RESULT_OK for request 3.
        startActivityForResult(new Intent(this, ExitActivity.class), 3);
    }
}
