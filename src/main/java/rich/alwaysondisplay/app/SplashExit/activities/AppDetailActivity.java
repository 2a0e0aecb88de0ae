/*
 * Shows a full-screen list of apps: a header with the first entry's image and name, and a
 * horizontal `RecyclerView` of all entries. Data reaches it by one of two paths. `AppLinkLoader`
 * loads the list from the network and calls back `onAppListLoaded`, or `loadCachedApps` parses a
 * cached JSON string. Both paths store the list in the shared static `FontUtils.appList` before
 * `showApps` draws it. `refresh` chooses between the paths and is called by the
 * `NetworkChangeReceiver` that is registered in `onResume` and removed in `onPause`. Several views
 * and the selected index are public static fields, so each new instance's `initViews` overwrites
 * them.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.ImageGridAdapter;
import config.FontUtils;
import models.AppItem;
import applink.AppLinkLoader;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.SplashExit.Receiver.NetworkChangeReceiver;

public class AppDetailActivity extends AppCompatActivity
        implements AppLinkLoader.AppLinkLoaderListener {
    /**
     * Static view references point at the views of the most recently created instance, because
     * `initViews` reassigns them.
     */
    public static LinearLayout adContainer;
    public static ImageView mainImage;
    public static TextView titleView;
    /**
     * A list index kept as a string. `showApps` resets it to `"0"` whenever the shared list is
     * non-empty.
     */
    public static String selectedId = "0";

    int pageIndex = 0;
    RecyclerView recyclerView;

    /**
     * `initViews` attaches click listeners to `topIcon`, `rightIcon` and `bottomIcon`, and
     * `scaleLayouts` resizes them together with `bannerImage`.
     */
    ImageView topIcon, rightIcon, bottomIcon, extraIcon, bannerImage;

    private RelativeLayout contentLayout;
    private ImageGridAdapter adapter;
    private AppLinkLoader appLoader;
    /**
     * Used to read the cached JSON string in `loadCachedApps`.
     */
    private FontUtils appStore;
    TextView headerView;
    TextView marqueeText;


    /**
     * Replaced with a new instance on every `onResume`, and that instance is unregistered in the
     * next `onPause`.
     */
    private NetworkChangeReceiver networkReceiver;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `requestWindowFeature` has to run before `setContentView`; Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_app_detail);

        appLoader = new AppLinkLoader();
        contentLayout = findViewById(R.id.layout);
        appStore = FontUtils.getInstance(AppDetailActivity.this);
        // Must be read before `initViews`, because `scaleLayouts` computes every size from it. If
        // it were still 0 there, every view it resizes would become 0 px.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // `getSupportActionBar` returns the toolbar's action bar only after `setSupportActionBar`,
        // so these calls depend on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView actionBarTitle = findViewById(R.id.action_bar_title);
        actionBarTitle.setText("Top Apps");

        toolbar.setSubtitle("");
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Runs after `setContentView` so the `findViewById` lookups inside it find the inflated
        // views.
        initViews();

        toolbar.setNavigationOnClickListener(new AppDetailBackClickListener(this));

    }
    /**
     * Screen width in pixels, used as the base for every percentage size in `scaleLayouts`.
     */
    int screenWidth;

    /**
     * The header always reads the shared `FontUtils.appList` while the grid uses `list`. Every
     * caller in this class passes that same shared list, so the two stay in step.
     */
    private void showApps(ArrayList<AppItem> list) {
        recyclerView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);


        // With an empty list the header keeps whatever image and title it already had, and
        // `selectedId` is left unchanged.
        if (FontUtils.appList.size() > 0) {
            // Loads the first entry's image as a bitmap, center-cropped. The `exit_banner`
            // drawable is shown until the download finishes.
            Glide.with(this)
                    .asBitmap()
                    .load(FontUtils.appList.get(0).getImageUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.exit_banner))
                    .into(mainImage);


            titleView.setText(FontUtils.appList.get(0).getName());
            // The header shows the first app again, so the icons open and share that one, not an
            // entry selected on an earlier list.
            selectedId = "0";
        }


        // A new adapter replaces the previous one on each call, so the grid always shows exactly
        // the list just passed.
        adapter = new ImageGridAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    // Sizes the header images relative to the screen width for each density bucket.
    private void scaleLayouts() {
        // Every density branch applies the same sizes; only the log tag differs. For example, a
        // density of 2.625 fails the 4.0 and 3.0 tests and takes the `>= 2.0` branch. With
        // `screenWidth` 1080, `mainImage` becomes 324×324, the two icons 216×216, `topIcon` is 324
        // tall, and the banner is 54 tall with 21 px top and bottom margins (1080·2/100 = 21.6,
        // truncated).
        float density = getResources().getDisplayMetrics().density;

        LinearLayout.LayoutParams params = null;
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            params = new LinearLayout.LayoutParams((screenWidth * 30) / 100, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            mainImage.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            bottomIcon.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            rightIcon.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            topIcon.setLayoutParams(params);


            topIcon.setAdjustViewBounds(true);
            mainImage.setAdjustViewBounds(true);
            bannerImage.setAdjustViewBounds(true);
            rightIcon.setAdjustViewBounds(true);
            bottomIcon.setAdjustViewBounds(true);

            // Only the banner's size is chosen inside the branch; its gravity and margins are set
            // after the chain.
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 5) / 100);
        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");
            params = new LinearLayout.LayoutParams((screenWidth * 30) / 100, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            mainImage.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            bottomIcon.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            rightIcon.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            topIcon.setLayoutParams(params);


            topIcon.setAdjustViewBounds(true);
            mainImage.setAdjustViewBounds(true);
            bannerImage.setAdjustViewBounds(true);
            rightIcon.setAdjustViewBounds(true);
            bottomIcon.setAdjustViewBounds(true);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 5) / 100);
        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            params = new LinearLayout.LayoutParams((screenWidth * 30) / 100, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            mainImage.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            bottomIcon.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            rightIcon.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            topIcon.setLayoutParams(params);

            topIcon.setAdjustViewBounds(true);
            mainImage.setAdjustViewBounds(true);
            bannerImage.setAdjustViewBounds(true);
            rightIcon.setAdjustViewBounds(true);
            bottomIcon.setAdjustViewBounds(true);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 5) / 100);
        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            params = new LinearLayout.LayoutParams((screenWidth * 30) / 100, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            mainImage.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            bottomIcon.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            rightIcon.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            topIcon.setLayoutParams(params);


            topIcon.setAdjustViewBounds(true);
            mainImage.setAdjustViewBounds(true);
            bannerImage.setAdjustViewBounds(true);
            rightIcon.setAdjustViewBounds(true);
            bottomIcon.setAdjustViewBounds(true);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 5) / 100);
        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            params = new LinearLayout.LayoutParams((screenWidth * 30) / 100, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            mainImage.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            bottomIcon.setLayoutParams(params);
            params = new LinearLayout.LayoutParams((screenWidth * 20) / 100, (screenWidth * 20) / 100);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            rightIcon.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 30) / 100);
            params.gravity = Gravity.LEFT;
            topIcon.setLayoutParams(params);


            topIcon.setAdjustViewBounds(true);
            mainImage.setAdjustViewBounds(true);
            bannerImage.setAdjustViewBounds(true);
            rightIcon.setAdjustViewBounds(true);
            bottomIcon.setAdjustViewBounds(true);

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth * 5) / 100);
        } else {
            // Densities below 1.0 leave all views at their layout sizes. Returning here also keeps
            // `params`, which is still null, from being used below.
            return;
        }

        params.gravity = Gravity.LEFT;
        params.topMargin = params.bottomMargin = (screenWidth * 2) / 100;
        bannerImage.setLayoutParams(params);
        bannerImage.setAdjustViewBounds(true);

    }

    /**
     * The views are looked up before `scaleLayouts` runs, because it dereferences each of them.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        adContainer = findViewById(R.id.adContainer);

        topIcon = findViewById(R.id.top_sugg_banner);
        bannerImage = findViewById(R.id.banner_top);
        bottomIcon = findViewById(R.id.icon2);
        rightIcon = findViewById(R.id.icon3);
        mainImage = findViewById(R.id.main_image);
        extraIcon = findViewById(R.id.icon4_in_memory);
        titleView = findViewById(R.id.main_title);
        headerView = findViewById(R.id.tv_title_header);

        marqueeText = findViewById(R.id.main_text);
        // A marquee only scrolls while the `TextView` is selected, so both calls are needed.
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeText.setSelected(true);


        scaleLayouts();


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each listener is given this activity.
        topIcon.setOnClickListener(new AppDetailOpenStoreListener(this));
        rightIcon.setOnClickListener(new AppDetailOpenStoreFallbackListener(this));
        bottomIcon.setOnClickListener(new AppDetailShareListener(this));

    }


    /**
     * Does nothing when nothing is cached. Otherwise it needs a true `"status"` and a `"data"`
     * array; a missing or mistyped key throws `JSONException`, which is caught and printed, so
     * nothing is shown. `"ac_link"` and `"privacy_link"` overwrite the shared links only when
     * non-empty, so older values survive a cache that lacks them.
     */
    private void loadCachedApps() {
        String cached = appStore.readString(this, "exit_json");
        if (!TextUtils.isEmpty(cached)) {
            try {
                JSONObject root = new JSONObject(cached);
                if (root.getBoolean("status")) {
                    Log.e("tk", "----account link" + root.optString("ac_link"));

                    if (root.optString("ac_link") != null && !TextUtils.isEmpty(root.optString("ac_link"))) {
                        FontUtils.appLink = root.optString("ac_link");
                    }
                    Log.e("tk", "----account link" + root.optString("ac_link"));
                    if (root.optString("privacy_link") != null && !TextUtils.isEmpty(root.optString("privacy_link"))) {
                        FontUtils.privacyLink = root.optString("privacy_link");
                    }
                    JSONArray data = root.getJSONArray("data");
                    // An empty `"data"` array yields an empty list instead of calling the parser.
                    // `showApps` then clears the grid and leaves the header as it was.
                    if (data.length() != 0) {
                        FontUtils.appList = appLoader.parseApps(data);
                    } else {
                        FontUtils.appList = new ArrayList<>();
                    }
                    showApps(FontUtils.appList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Callback from `AppLinkLoader`; this activity registers itself as the listener through
     * `requestLinks`. Results of non-exit loads are ignored entirely.
     */
    @Override
    public void onAppListLoaded(ArrayList<AppItem> apps, boolean isExit) {
        if (isExit) {
            // An exit-list load with a null list is treated as empty, so later size() checks on
            // the shared list do not throw.
            if (apps == null) {
                apps = new ArrayList<>();
            }
            FontUtils.appList = apps;
            showApps(apps);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in `onResume`, so connectivity broadcasts only reach this
        // activity while it is in the foreground.
        unregisterReceiver(networkReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver holds this activity and calls its `refresh` on every connectivity
        // broadcast.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The flag picks which path is requested and is passed on to the loader, so the callback can
     * tell the two loads apart; `refresh` always passes true.
     */
    private void requestLinks(boolean isExit) {
        if (isExit) {
            appLoader.loadAppLinks(this, "/app_link/rich_app_solution_exit/", isExit);
        } else {
            appLoader.loadAppLinks(this, "/app_link/rich_app_solution_splash/", isExit);
        }
    }

    /**
     * When online, it first redraws any list already in memory so the screen is not empty, then
     * requests a fresh exit list that arrives in `onAppListLoaded`. When offline, it falls back to
     * the cached JSON.
     */
    public void refresh() {
        if (FontUtils.isNetworkAvailable(this)) {
            if (FontUtils.appList.size() > 0) {
                showApps(FontUtils.appList);
            }
            requestLinks(true);
        } else {
            loadCachedApps();
        }
    }


    @Override
    public void onBackPressed() {
        // Closes the activity directly with `finish`.
        finish();
    }

}
