package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import app.adapters.TitledImageAdapter;
import applink.AppLinkLoader;
import config.FontUtils;
import models.AppItem;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.SplashExit.Receiver.NetworkChangeReceiver;

/**
 * First screen after the launch splash: a grid of the splash apps from the app-link server (the
 * cached answer when offline), a start button on to SecondSplashActivity and a more button.
 */
public class FirstSplashActivity extends AppCompatActivity implements AppLinkLoader.AppLinkLoaderListener {
    /**
     * Counts the times this screen has moved on to SecondSplashActivity; raised in onDestroy, after
     * SecondSplashActivity has read it, so only its first opening sees zero.
     */
    public static int launchCount = 0;
    private AppLinkLoader appLinkLoader;
    private RecyclerView appsView;
    private NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature once content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_splash);
        appLinkLoader = new AppLinkLoader();
        appsView = (RecyclerView) findViewById(R.id.splash_apps);
        appsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Only the more button is wired here; onStartClick is public and takes a View, the form a
        // layout onClick handler needs.
        findViewById(R.id.more_button).setOnClickListener(new FirstSplashClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which registers a fresh receiver each time; every pause
        // unregisters that one.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        // The connectivity broadcast is sticky, so each registration delivers the last one at
        // once.
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raised on every destroy, whatever the cause, not only after onStartClick.
        launchCount++;
    }

    /** The start button: on to SecondSplashActivity, closing this screen. */
    public void onStartClick(View view) {
        startActivity(new Intent(this, SecondSplashActivity.class));
        // Closing removes this screen from the back stack, so back from SecondSplashActivity does
        // not return here.
        finish();
    }

    /**
     * Called by NetworkChangeReceiver: online, shows the held splash apps or asks for them;
     * offline, shows the cached splash answer.
     */
    public void refresh() {
        appLinkLoader.refresh(this, FontUtils.splashApps, "/app_link/rich_app_solution_splash/", false);
    }

    @Override
    public void onAppListLoaded(ArrayList<AppItem> appItems, boolean isExit) {
        FontUtils.splashApps = appItems;
        appsView.setAdapter(new TitledImageAdapter(this, appItems));
    }

    /**
     * A null or empty appLink, or any failure to start the view intent, ends in the same toast.
     */
    void openAppLink() {
        try {
            // The null test comes first so equals is never called on null.
            if (FontUtils.appLink == null || FontUtils.appLink.equals("")) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            } else {
                // With no app to open the link, startActivity throws and the catch shows the
                // toast.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(FontUtils.appLink)));
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }
}
