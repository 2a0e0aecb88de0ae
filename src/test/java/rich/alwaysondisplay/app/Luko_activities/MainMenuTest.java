/*
 * Robolectric tests that drive the main menu, the guide and the notification-permission screen by
 * clicking their views, then read what they left behind: the next started or stopped activity and
 * service recorded by the shadows, and the flags in a SettingsStore built on the same application.
 * Every test builds its activities through Robolectric.buildActivity(...).setup(), so onCreate,
 * onStart and onResume have run before any assertion. The store links screens and assertions: a
 * test writes clock style, sidebar or onboarding flags before creating or resuming a screen, then
 * checks that the screen acted on them.
 */
package rich.alwaysondisplay.app.Luko_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_new_style.Luko_AnalogClockActivity;
import rich.alwaysondisplay.app.Luko_new_style.Luko_DigitalClocksActivity;
import rich.alwaysondisplay.app.Luko_new_style.Luko_SidebarClockActivity;
import rich.alwaysondisplay.app.Luko_services.Luko_GetNotiService;
import rich.alwaysondisplay.app.Luko_services.Luko_OverlayService;
import rich.alwaysondisplay.app.R;

/** The main menu (Luko_FirstActivity), the guide and the notification-permission screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Application Robolectric supplies; service starts and stops are queued on its shadow.
     */
    private Application app;
    /**
     * Store over the saved settings, written and read both by the test and by the activities under
     * test.
     */
    private SettingsStore settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsStore(app);
    }

    /**
     * Pops the next activity intent this activity started and returns its target class name, or
     * null when none is queued; each call consumes one entry, so the next call sees the following
     * start.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Same null-tolerant reduction for an intent taken from the started or stopped service queue.
     */
    private static String service(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Returns the drawable resource id the view's background was created from, which tells the
     * power button's on and off images apart.
     */
    private static int imageOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstActivityRestartsOverlayAndPowerButtonTogglesIt() {
        // The overlay flag starts false so the checks below show that creating the menu turns it
        // on.
        settings.setOverlayEnabled(false);
        Luko_FirstActivity first = Robolectric.buildActivity(Luko_FirstActivity.class).setup().get();
        String overlay = Luko_OverlayService.class.getName();
        // Creation stops the overlay service and starts it again; the stopped and started queues
        // are separate, so each is checked.
        assertEquals(overlay, service(shadowOf(app).getNextStoppedService()));
        assertEquals(overlay, service(shadowOf(app).getNextStartedService()));
        assertTrue(settings.isOverlayEnabled());

        View power = first.findViewById(R.id.PowerButton);
        // First click turns the overlay off: a stop, no start, flag false and the off image.
        power.performClick();
        assertEquals(overlay, service(shadowOf(app).getNextStoppedService()));
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(settings.isOverlayEnabled());
        assertEquals(R.drawable.power_button, imageOf(power));

        // Second click reverses it: a start, no stop, flag true and the on image.
        power.performClick();
        assertEquals(overlay, service(shadowOf(app).getNextStartedService()));
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(settings.isOverlayEnabled());
        assertEquals(R.drawable.power_button_on, imageOf(power));

        // The options menu holds exit, which is consumed (the screen stays open).
        RoboMenu menu = new RoboMenu(first);
        // RoboMenu is a plain Menu, so the activity can inflate its options into it without an
        // action bar.
        first.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals("Exit", menu.getItem(0).getTitle().toString());
        // True means the activity consumed the item.
        assertTrue(first.onOptionsItemSelected(menu.findItem(R.id.action_exit)));
        assertFalse(first.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        Luko_FirstActivity first = Robolectric.buildActivity(Luko_FirstActivity.class).setup().get();
        // Each row pairs the visible label of a menu entry with the activity class it must open.
        Object[][] entries = {
                {"Digital Clocks", Luko_DigitalClocksActivity.class},
                {"Analog Clock", Luko_AnalogClockActivity.class},
                {"Sidebar Clock", Luko_SidebarClockActivity.class},
                {"Text Fonts", Luko_TextFontsActivity.class},
                {"Customize", Luko_CustomizeClocks.class},
                {"Memo", Luko_MemoActivity.class},
                {"Preview", Luko_OnLockActivity.class},
        };
        // Searching from the decor view covers every view in the window.
        View root = first.getWindow().getDecorView();
        for (Object[] entry : entries) {
            ArrayList<View> found = new ArrayList<>();
            // Matching is by text, and only the first match is clicked.
            root.findViewsWithText(found, (String) entry[0], View.FIND_VIEWS_WITH_TEXT);
            // The clickable one is the entry itself or, for the clock pairs, its layout.
            View view = found.get(0);
            View clickable = view.hasOnClickListeners() ? view : (View) view.getParent();
            // performClick returns false when no listener ran, so an entry without a click handler
            // fails here.
            assertTrue(entry[0] + " clicks", clickable.performClick());
            // started consumes the queued start, so each pass sees only the activity its own entry
            // opened.
            assertEquals(entry[0].toString(), ((Class<?>) entry[1]).getName(), started(first));
        }
    }

    /**
     * Checks the three layout pairs: in each, one of the normal and alt layouts is VISIBLE and the
     * other GONE, the alt one shown when its flag is true.
     */
    private static void assertPairs(Luko_FirstActivity a, boolean primaryAlt, boolean secondaryAlt,
            boolean tertiaryAlt) {
        // Row i holds the normal layout at [0] and its alt at [1].
        LinearLayout[][] pairs = {{a.layoutPrimary, a.layoutPrimaryAlt},
                {a.layoutSecondary, a.layoutSecondaryAlt}, {a.layoutTertiary, a.layoutTertiaryAlt}};
        boolean[] alt = {primaryAlt, secondaryAlt, tertiaryAlt};
        for (int i = 0; i < 3; i++) {
            assertEquals("pair " + i, alt[i] ? View.GONE : View.VISIBLE, pairs[i][0].getVisibility());
            assertEquals("pair " + i + " alt", alt[i] ? View.VISIBLE : View.GONE, pairs[i][1].getVisibility());
        }
    }

    @Test
    public void layoutPairsFollowSavedSettingsOnCreateAndResume() {
        // With style 3 the secondary pair shows its alt layout, the other pairs their normal ones.
        settings.setClockStyle(3);
        ActivityController<Luko_FirstActivity> controller =
                Robolectric.buildActivity(Luko_FirstActivity.class).setup();
        Luko_FirstActivity first = controller.get();
        assertPairs(first, false, true, false);

        // pause().resume() runs onResume, which has to re-read the store: style 4 moves the alt
        // layout to the primary pair.
        settings.setClockStyle(4);
        controller.pause().resume();
        assertPairs(first, true, false, false);

        // The sidebar clock wins over the clock style.
        settings.setSidebarEnabled(true);
        controller.pause().resume();
        assertPairs(first, false, false, true);

        // A newly created activity must apply the same rule in onCreate, not only on resume.
        Luko_FirstActivity again = Robolectric.buildActivity(Luko_FirstActivity.class).setup().get();
        assertPairs(again, false, false, true);
    }

    @Test
    public void closedInterstitialAsksForTheNextAd() throws Exception {
        Luko_FirstActivity first = Robolectric.buildActivity(Luko_FirstActivity.class).setup().get();
        // Runs pending main-looper work so anything queued during setup is finished before the
        // idle baseline below.
        ShadowLooper.idleMainLooper();
        // interstitialAd and its adListener are private fields, reached by reflection; renaming
        // either breaks this test.
        Field adField = Luko_FirstActivity.class.getDeclaredField("interstitialAd");
        adField.setAccessible(true);
        Object ad = adField.get(first);
        Field listenerField = ad.getClass().getDeclaredField("adListener");
        listenerField.setAccessible(true);
        InterstitialAdListener listener = (InterstitialAdListener) listenerField.get(ad);
        // Idle baseline: a task queued after this can only come from onAdClosed.
        assertTrue(shadowOf(first.getMainLooper()).isIdle());
        // Fires the close callback directly, as the ad does when the user dismisses it.
        listener.onAdClosed();
        // The stand-in answers a load on the main looper: a pending task means a load was asked.
        assertFalse(shadowOf(first.getMainLooper()).isIdle());
    }

    @Test
    public void menuButtonOpensGuideAndNewUserSeesItsPagesOnce() {
        // A fresh store reports onboarding not done.
        assertFalse(settings.isOnboardingDone());
        Luko_FirstActivity first = Robolectric.buildActivity(Luko_FirstActivity.class).setup().get();
        // Reaching the main screen marks onboarding done: start goes to the guide from now on.
        assertTrue(settings.isOnboardingDone());
        // The menu button finishes the menu and starts the guide; the captured intent is reused to
        // build the guide so it sees the same extras.
        first.findViewById(R.id.menuButton).performClick();
        Intent toGuide = shadowOf(first).getNextStartedActivity();
        assertEquals(Luko_GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        assertTrue(first.isFinishing());

        Luko_GuideActivity guide = Robolectric.buildActivity(Luko_GuideActivity.class, toGuide).setup().get();
        // Opened from the menu, the guide stays open and offers seven pages.
        assertEquals(7, ((ViewPager) guide.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertFalse(guide.isFinishing());

        // Opened without that intent once onboarding is done, the guide starts the menu, finishes
        // and never sets a pager adapter.
        Luko_GuideActivity later = Robolectric.buildActivity(Luko_GuideActivity.class).setup().get();
        assertEquals(Luko_FirstActivity.class.getName(), started(later));
        assertTrue(later.isFinishing());
        assertNull(((ViewPager) later.findViewById(R.id.viewPager)).getAdapter());
        // The menu button asks for the pages again.
        Robolectric.buildActivity(Luko_FirstActivity.class).setup().get().findViewById(R.id.menuButton).performClick();
        // After that click the store reports a first launch again.
        assertTrue(settings.isFirstLaunch());
    }

    @Test
    public void guideShowsSevenPagesWithIndicatorAndBackGoesToMenu() {
        Luko_GuideActivity guide = Robolectric.buildActivity(Luko_GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        LinearLayout indicator = (LinearLayout) guide.findViewById(R.id.indicator);
        // One indicator dot per page.
        assertEquals(7, indicator.getChildCount());
        int[] texts = {R.string.guide_page_one, R.string.guide_page_two, R.string.guide_page_three,
                R.string.guide_page_four, R.string.guide_page_five, R.string.guide_page_six,
                R.string.guide_page_seven};
        for (int page = 0; page < 7; page++) {
            // Idling after setCurrentItem lets the pager attach the page's fragment before it is
            // looked up.
            pager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            // Pages are found by the android:switcher:<pager id>:<position> tag, the form
            // FragmentPagerAdapter gives its fragments.
            android.support.v4.app.Fragment shown = guide.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
            assertEquals(guide.getString(texts[page]), ((TextView) shown.getView().findViewById(R.id.guideText)).getText().toString());
            // For each page, the dot at that position is the only one whose colour is not grey.
            for (int dot = 0; dot < 7; dot++) {
                GradientDrawable drawable = (GradientDrawable) indicator.getChildAt(dot).getBackground();
                assertEquals("page " + page + " dot " + dot, dot == page,
                        drawable.getColor().getDefaultColor() != android.graphics.Color.GRAY);
            }
        }
        // The last page hands on to the permission screen.
        guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":6").getView().findViewById(R.id.guideText).performClick();
        assertEquals(Luko_PermissionActivity.class.getName(), started(guide));
        // Back from the guide opens the menu and finishes the guide.
        guide.onBackPressed();
        assertEquals(Luko_FirstActivity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void permissionScreenOpensSettingsAndMovesOnOnceGranted() {
        ActivityController<Luko_PermissionActivity> controller =
                Robolectric.buildActivity(Luko_PermissionActivity.class).setup();
        Luko_PermissionActivity screen = controller.get();
        Button grant = (Button) screen.findViewById(R.id.buttonGrant);
        // The grant button opens the system notification-listener settings by action string.
        grant.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(screen).getNextStartedActivity().getAction());
        // Resuming while the listener service is not running starts nothing and leaves the screen
        // open.
        controller.pause().resume();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // Grant is detected from the running-service list, so the test puts a RunningServiceInfo
        // for Luko_GetNotiService on the shadow ActivityManager.
        ActivityManager.RunningServiceInfo listener = new ActivityManager.RunningServiceInfo();
        listener.service = new ComponentName(app, Luko_GetNotiService.class);
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setServices(Collections.singletonList(listener));
        // The next resume sees the service, relabels the button, starts the menu and finishes.
        controller.pause().resume();
        assertEquals("Notification Permission Granted", grant.getText().toString());
        assertEquals(Luko_FirstActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }
}
