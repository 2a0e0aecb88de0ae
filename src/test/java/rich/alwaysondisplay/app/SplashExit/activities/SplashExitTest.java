/*
 * Tests the splash, second splash, exit, app-detail and web screens under Robolectric against a
 * local AppLinkServer started once for the class. State shared between screens lives in static
 * fields of FontUtils, FirstSplashActivity and AppDetailActivity, which reset() clears before each
 * test, and network presence is faked through the ConnectivityManager shadow. Loading is started
 * by sending the connectivity broadcast: when online, the loader's results arrive on the main
 * thread, so await polls until the static lists fill; when offline, the screens parse the JSON
 * cached under a key through FontUtils.saveString.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import applinkserver.AppLinkServer;
import config.FontUtils;
import models.AppItem;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_activities.Luko_FirstActivity;
import rich.alwaysondisplay.app.Luko_activities.Luko_GuideActivity;
import rich.alwaysondisplay.app.R;

/** The splash, app-link and exit screens, driven as the system and the user drive them. */
@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {
    /**
     * Prefix of each link a listed app opens, followed by the app's id, such as quiet_alarm.
     */
    static final String LINK = "http://127.0.0.1:8089/app_link/app.html?id=";
    /**
     * A cacheable answer with status true, account and privacy links, and two apps named One and
     * Two.
     */
    static final String ANSWER = "{\"status\":true,\"ac_link\":\"http://a/acc\",\"privacy_link\":\"http://a/p\",\"data\":"
            + "[{\"name\":\"One\",\"icon\":\"\",\"link\":\"http://a/one\"},{\"name\":\"Two\",\"icon\":\"\",\"link\":\"http://a/two\"}]}";
    static final String EMPTY = "{\"status\":true,\"data\":[]}";
    /**
     * One answer is cut off mid-JSON and the other has status false; the tests expect both to
     * leave the lists as they were.
     */
    static final String[] IGNORED = {"{\"status\":true,\"data\":[{\"name\"", "{\"status\":false,\"ac_link\":\"http://x\",\"data\":[]}"};

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for every test in the class, stopped after the last one.
        AppLinkServer.main(new String[0]);
    }

    @AfterClass
    public static void stopServer() {
        AppLinkServer.stop();
    }

    @Before
    public void reset() {
        FontUtils.splashApps = new ArrayList<>();
        FontUtils.appList = new ArrayList<>();
        FontUtils.appLink = null;
        FontUtils.privacyLink = null;
        FirstSplashActivity.launchCount = 0;
        AppDetailActivity.selectedId = "0";
        // Every test starts online; offline tests switch this off themselves.
        online(true);
    }

    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When on, a connected Wi-Fi NetworkInfo is the active network; when off, there is no
        // active network.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static <T extends Activity> T build(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Sends the connectivity broadcast as the system does. */
    static void broadcast(Activity activity) {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    static void cache(String key, String answer) {
        FontUtils.saveString(RuntimeEnvironment.getApplication(), key, answer);
    }

    /** Runs what the loader's thread posts to the main thread until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // posted results land; the final assert fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent started(Activity activity) {
        // Each call takes the next recorded start, so repeated calls see later starts, and null
        // means none was left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String startedClass(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Reset so a later call cannot read an earlier toast.
        ShadowToast.reset();
        return text;
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String header() {
        return AppDetailActivity.titleView.getText().toString();
    }

    /** The item views of the RecyclerView stand-in. */
    static ViewGroup rows(View list) {
        // The item views sit two levels below the list, under the first child each time.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
    }

    static View row(View list, int i) {
        return rows(list).getChildAt(i);
    }

    static String title(View list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.common_titled_exit_item_title)).getText().toString();
    }

    /** Clicks the view showing text (buttons joined by android:onClick have no id). */
    static boolean click(View view, String text) {
        // Depth-first, the first TextView whose whole text equals the label is clicked; false
        // means no view matched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void splashStartsShimmerIgnoresBackAndFinishesWhenItMovesOn() {
        SplashScreen splash = build(SplashScreen.class);
        // An animation is already attached to the shimmer view once setup has run.
        assertNotNull(splash.findViewById(R.id.splash_shimmer).getAnimation());
        splash.onBackPressed();
        // Back is ignored: the splash is still open at 1 s and finished by 3 s.
        idle(1000);
        assertFalse(splash.isFinishing());
        idle(2000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstSplashShowsServerAppsTapOpensLinkAndOfflineShowsTheCachedCopy() throws Exception {
        FirstSplashActivity first = build(FirstSplashActivity.class);
        broadcast(first);
        // The server returns three splash apps; the second, Quiet Alarm, opens its link when
        // tapped.
        await(() -> FontUtils.splashApps.size() == 3);
        View grid = first.findViewById(R.id.splash_apps);
        assertEquals("Quiet Alarm", title(grid, 1));
        row(grid, 1).findViewById(R.id.common_titled_image_click_area_container).performClick();
        assertEquals(LINK + "quiet_alarm", started(first).getDataString());

        online(false);
        // With the list emptied and the device offline, a new screen shows the copy cached by the
        // online load, starting with Pocket Torch.
        FontUtils.splashApps = new ArrayList<>();
        FirstSplashActivity offline = build(FirstSplashActivity.class);
        broadcast(offline);
        assertEquals("Pocket Torch", title(offline.findViewById(R.id.splash_apps), 0));
    }

    @Test
    public void moreButtonsOpenDetailWithAppsElseTheAppLinkElseToast() {
        online(false);
        FirstSplashActivity first = build(FirstSplashActivity.class);
        SecondSplashActivity second = build(SecondSplashActivity.class);
        View[] buttons = {first.findViewById(R.id.more_button), second.findViewById(R.id.see_more_btn)};
        for (View more : buttons) {
            Activity screen = (Activity) more.getContext();
            // Both buttons follow the same order: apps present open AppDetailActivity, else a
            // saved app link is opened, else a toast shows and nothing starts.
            FontUtils.appLink = null;
            FontUtils.splashApps = new ArrayList<>();
            more.performClick();
            assertEquals("Please Check Internet Connenction", toast());
            assertNull(started(screen));
            FontUtils.appLink = "http://a/acc";
            more.performClick();
            assertEquals("http://a/acc", started(screen).getDataString());
            FontUtils.splashApps.add(new AppItem("One", "", "http://a/one"));
            more.performClick();
            assertEquals(AppDetailActivity.class.getName(), startedClass(screen));
        }
    }

    @Test
    public void startOpensSecondSplashWhoseAdDialogShowsOnlyOnTheFirstOpening() {
        ActivityController<FirstSplashActivity> controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        FirstSplashActivity first = controller.get();
        // Start has no id, so it is found by its label.
        click(first.getWindow().getDecorView(), "Start");
        Intent next = started(first);
        assertEquals(SecondSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // The second splash is built from the intent the first one started; its loading dialog is
        // still up at 1 s and gone at 2 s.
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class, next).setup().get();
        controller.destroy();
        assertTrue(second.loadingDialog.isShowing());
        idle(1000);
        assertTrue(second.loadingDialog.isShowing());
        idle(1000);
        assertFalse(second.loadingDialog.isShowing());
        // A second splash built without that intent has no loading dialog at all.
        assertNull(build(SecondSplashActivity.class).loadingDialog);
    }

    @Test
    public void secondSplashStartOpensFirstRunScreenUntilOnboardingIsDone() {
        SecondSplashActivity second = build(SecondSplashActivity.class);
        press(second, R.id.button_start_now);
        assertEquals(Luko_FirstActivity.class.getName(), startedClass(second));
        // Until the startup flag is cleared, Start opens Luko_FirstActivity; afterwards it opens
        // Luko_GuideActivity.
        new SettingsStore(second).setStartupFlag(false);
        press(second, R.id.button_start_now);
        assertEquals(Luko_GuideActivity.class.getName(), startedClass(second));
    }

    @Test
    public void secondSplashRateShareAndPrivacy() {
        SecondSplashActivity second = build(SecondSplashActivity.class);
        press(second, R.id.button_share_now);
        Intent chooser = started(second);
        // Share starts a chooser wrapping a send intent with the store page as text and an image
        // served by the app's file provider, whose file is not empty.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=rich.alwaysondisplay.app", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("rich.alwaysondisplay.app.provider", image.getAuthority());
        assertTrue(new File(image.getPath()).length() > 0);

        // Privacy shows a toast when no privacy link is held or the device is offline, and opens
        // WebActivity only with both.
        press(second, R.id.button_privacy);
        assertEquals("Please Check Internet Connection", toast());
        FontUtils.privacyLink = "http://a/p";
        online(false);
        press(second, R.id.button_privacy);
        assertEquals("Please Check Internet Connection", toast());
        assertNull(started(second));
        online(true);
        press(second, R.id.button_privacy);
        assertEquals(WebActivity.class.getName(), startedClass(second));

        press(second, R.id.button_rate_now);
        assertEquals("market://details?id=rich.alwaysondisplay.app", started(second).getDataString());
        // From here Robolectric refuses to start activities no app can handle, so the second rate
        // press falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(second, R.id.button_rate_now);
        assertEquals("Please Check Internet Connenction", toast());
    }

    @Test
    public void secondSplashBackOpensExitAndAConfirmedExitFinishesIt() {
        SecondSplashActivity second = build(SecondSplashActivity.class);
        second.onBackPressed();
        // Back opens ExitActivity for a result with request code 3, and RESULT_OK from it finishes
        // the second splash.
        ShadowActivity.IntentForResult exit = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(3, exit.requestCode);
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        shadowOf(second).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void secondSplashLoadsSplashAppsOnlineAndFromTheCacheOffline() throws Exception {
        SecondSplashActivity second = build(SecondSplashActivity.class);
        broadcast(second);
        await(() -> FontUtils.splashApps.size() == 3);
        online(false);
        // Kept so assertSame can show an ignored cached answer leaves the very same list in place.
        ArrayList<AppItem> held = FontUtils.splashApps;
        for (String ignored : IGNORED) {
            cache("splash_json", ignored);
            broadcast(second);
            assertSame(held, FontUtils.splashApps);
        }
        cache("splash_json", ANSWER);
        broadcast(second);
        // A valid cached answer replaces the list and sets the app link from ac_link.
        assertEquals("Two", FontUtils.splashApps.get(1).getName());
        assertEquals("http://a/acc", FontUtils.appLink);
        cache("splash_json", EMPTY);
        broadcast(second);
        // A cached answer with an empty data array empties the list.
        assertTrue(FontUtils.splashApps.isEmpty());
    }

    @Test
    public void exitShowsServerAppsTapOpensLinkAndOfflineShowsTheCachedCopy() throws Exception {
        ExitActivity exit = build(ExitActivity.class);
        broadcast(exit);
        // The server's exit list holds two apps; the second is Step Jar.
        await(() -> FontUtils.appList.size() == 2);
        View grid = exit.findViewById(R.id.exit_apps);
        assertEquals("Step Jar", title(grid, 1));
        row(grid, 1).findViewById(R.id.common_titled_image_click_area_container).performClick();
        assertEquals(LINK + "step_jar", started(exit).getDataString());

        online(false);
        FontUtils.appList = new ArrayList<>();
        // Offline, a new exit screen shows the cached copy, starting with Paper Compass.
        ExitActivity offline = build(ExitActivity.class);
        broadcast(offline);
        assertEquals("Paper Compass", title(offline.findViewById(R.id.exit_apps), 0));
    }

    @Test
    public void exitRateDialogUntilRatedAndExitDialogKeepsBackAndClosesTheApp() {
        ExitActivity exit = build(ExitActivity.class);
        assertFalse(exit.rateDialog.isShowing());
        idle(1000);
        // The rate dialog appears after 1 s and does not come back on a later exit screen once
        // rate-now has set isRated.
        assertTrue(exit.rateDialog.isShowing());
        exit.rateDialog.findViewById(R.id.rate_now).performClick();
        assertTrue(exit.preferences.getBoolean("isRated", false));
        assertEquals("market://details?id=rich.alwaysondisplay.app", started(exit).getDataString());
        assertFalse(exit.rateDialog.isShowing());
        ExitActivity again = build(ExitActivity.class);
        idle(1000);
        assertFalse(again.rateDialog.isShowing());

        click(exit.getWindow().getDecorView(), "Exit");
        ShadowLooper.idleMainLooper();
        assertTrue(exit.exitDialog.isShowing());
        // A full back key press, down then up, leaves the exit dialog open; only the yes button
        // dismisses it and finishes the screen.
        exit.exitDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exit.exitDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(exit.exitDialog.isShowing());
        exit.exitDialog.findViewById(R.id.exit_yes).performClick();
        assertFalse(exit.exitDialog.isShowing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void detailShowsExitAppsAndTheSelectedOneIsOpenedAndShared() throws Exception {
        AppDetailActivity detail = build(AppDetailActivity.class);
        broadcast(detail);
        await(() -> FontUtils.appList.size() == 2);
        assertEquals("Paper Compass", header());
        // Tapping a row moves the header to that app; the banner and icon3 then open its link, and
        // icon2 shares text ending in it.
        row(detail.findViewById(R.id.recyclerView), 1).findViewById(R.id.container).performClick();
        assertEquals("Step Jar", header());
        press(detail, R.id.top_sugg_banner);
        assertEquals(LINK + "step_jar", started(detail).getDataString());
        press(detail, R.id.icon3);
        assertEquals(LINK + "step_jar", started(detail).getDataString());
        press(detail, R.id.icon2);
        assertTrue(started(detail).getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK + "step_jar"));
    }

    @Test
    public void detailOfflineShowsTheCachedExitAnswerAndOpensTheAppItsHeaderShows() {
        online(false);
        // With selectedId set to "1" and the cached answer, the header shows One and the banner
        // opens One's link.
        AppDetailActivity.selectedId = "1";
        AppDetailActivity detail = build(AppDetailActivity.class);
        ArrayList<AppItem> held = FontUtils.appList;
        for (String ignored : IGNORED) {
            cache("exit_json", ignored);
            broadcast(detail);
            assertSame(held, FontUtils.appList);
        }
        cache("exit_json", ANSWER);
        broadcast(detail);
        assertEquals("One", header());
        press(detail, R.id.top_sugg_banner);
        assertEquals("http://a/one", started(detail).getDataString());
        cache("exit_json", EMPTY);
        broadcast(detail);
        // With the empty cached answer the list shows no rows.
        assertEquals(0, rows(detail.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void webShowsPrivacyPageSendsOtherSchemesOutAndToastsErrors() {
        FontUtils.privacyLink = "http://a/p";
        WebActivity web = build(WebActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // The page loaded is the saved privacy link.
        assertEquals("http://a/p", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // http and https links load inside the view; other schemes are handed to an activity.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://a/q"));
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:a@b.c"));
        assertEquals("mailto:a@b.c", started(web).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With no app able to handle tel links, a toast shows instead.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        assertEquals("No app can open this link", toast());
        // A load error shows its description as a toast.
        client.onReceivedError(view, -2, "net::ERR_NAME", "http://a/p");
        assertEquals("net::ERR_NAME", toast());
    }
}
