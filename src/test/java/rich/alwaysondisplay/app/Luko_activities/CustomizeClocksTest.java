/*
 * Exercises Luko_CustomizeClocks under Robolectric against the real SettingsStore. Each test seeds
 * settings, fakes whether Luko_GetNotiService is running and whether writing system settings is
 * allowed, starts the activity, then clicks views and checks both the saved values and the
 * on-screen marks. Green state is read through SettingsScreensTest helpers, and launched settings
 * screens through the shadow's next started intent. The controller field lets a test pause and
 * resume the very activity it opened.
 */
package rich.alwaysondisplay.app.Luko_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_services.Luko_GetNotiService;

/** The customise screen: option buttons, notification options, brightness and theme panels. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeClocksTest {

    /**
     * JUnit builds a new instance per test method, so these fields are fresh for each test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SettingsStore settings = new SettingsStore(app);
    ActivityController<Luko_CustomizeClocks> controller;

    /**
     * Service state is set first so the screen sees it while being created and resumed.
     */
    Luko_CustomizeClocks start(boolean serviceRunning) {
        setService(serviceRunning);
        controller = Robolectric.buildActivity(Luko_CustomizeClocks.class).setup();
        return controller.get();
    }

    void setService(boolean running) {
        // An empty list means no running services; when running, the single entry names the
        // notification service component.
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        if (running) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, Luko_GetNotiService.class);
            services.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }

    /** Settings.System.canWrite asks the app-op of writing settings. */
    void canWrite(int mode) {
        // mode is an AppOpsManager mode, such as MODE_ALLOWED or MODE_IGNORED, set for this app's
        // own uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * An option button counts as on when its art is the green one.
     */
    static boolean green(View v) {
        return SettingsScreensTest.art(v) == SettingsScreensTest.GREEN;
    }

    static void click(Luko_CustomizeClocks a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Takes the intent the last click started; each call consumes one, so the next call sees the
     * next intent.
     */
    static String nextAction(Luko_CustomizeClocks a) {
        return shadowOf(a).getNextStartedActivity().getAction();
    }

    @Test
    public void optionButtonsShowSavedSettingsAndTapsFlipThem() {
        settings.setFirstOptionEnabled(true);
        settings.setClockTwoEnabled(false);
        settings.setNotificationsEnabled(true);
        Luko_CustomizeClocks a = start(true);
        // ids and saved pair up by index: button i shows and flips the setting read by saved[i].
        int[] ids = {R.id.btnOne, R.id.btnSix, R.id.btnClockTopLeft, R.id.btnClockTopRight,
                R.id.btnTwo, R.id.btnFive, R.id.btnFour, R.id.btnThree};
        BooleanSupplier[] saved = {settings::isSingleTapEnabled, settings::isDoubleTapEnabled,
                settings::isSwipeEnabled, settings::isClockVisible, settings::isBatteryCheckEnabled,
                settings::isAutoHideEnabled, settings::isNotificationsEnabled, settings::isMusicInfoEnabled};
        for (int i = 0; i < ids.length; i++) {
            View button = a.findViewById(ids[i]);
            // Two taps per button check both directions, from the seeded value to its opposite and
            // back.
            for (int tap = 0; tap < 2; tap++) {
                boolean was = saved[i].getAsBoolean();
                String option = "option " + i;
                // Before each tap the button's colour matches the stored value; after it, value
                // and colour have both flipped.
                assertEquals(option, was, green(button));
                button.performClick();
                assertEquals(option, !was, saved[i].getAsBoolean());
                assertEquals(option, !was, green(button));
            }
        }
    }

    @Test
    public void notificationOptionsNeedTheListenerService() {
        settings.setNotificationsEnabled(true);
        settings.setNotificationEnabled(true);
        // Starting with the listener service absent turns both seeded notification settings off
        // and leaves their buttons unmarked.
        Luko_CustomizeClocks a = start(false);
        assertFalse(settings.isNotificationsEnabled() || settings.isNotificationEnabled());
        assertFalse(green(a.findViewById(R.id.btnFour)) || green(a.findViewById(R.id.btnThree)));

        // Without the service, either notification button opens the listener settings instead of
        // flipping a setting.
        click(a, R.id.btnThree);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextAction(a));
        click(a, R.id.btnFour);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextAction(a));
        assertFalse(settings.isNotificationsEnabled() || settings.isNotificationEnabled());

        // Resume re-checks the service: while it is absent the setting stays off; once it runs,
        // resume turns the setting on and marks the button.
        controller.pause().resume();
        assertFalse(settings.isNotificationsEnabled());
        setService(true);
        controller.pause().resume();
        assertTrue(settings.isNotificationsEnabled());
        assertTrue(green(a.findViewById(R.id.btnFour)));
    }

    @Test
    public void brightnessPanelAsksForPermissionThenFollowsAndWritesTheSystemBrightness() {
        // IGNORED makes Settings.System.canWrite false, so opening the panel asks for the
        // write-settings screen of this package and keeps the panel hidden.
        canWrite(AppOpsManager.MODE_IGNORED);
        Luko_CustomizeClocks a = start(false);
        View panel = a.findViewById(R.id.brightnessPanel);
        click(a, R.id.btnClockTop);
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        assertEquals(View.GONE, panel.getVisibility());

        canWrite(AppOpsManager.MODE_ALLOWED);
        // 128 out of 255 shows as 50 %, since 128 * 100 / 255 = 50.2, and puts the bar at 128.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        click(a, R.id.btnClockTop);
        assertEquals(View.VISIBLE, panel.getVisibility());
        SeekBar bar = a.findViewById(R.id.brightnessControls);
        TextView label = a.findViewById(R.id.brightnessPercent);
        assertEquals(128, bar.getProgress());
        assertEquals("50 %", label.getText().toString());

        // A touch at the bar's left end lets go at 0, which the floor makes 20.
        SettingsScreensTest.touch(bar, 0, 5);
        // The shown percent is cut down, not rounded: 20 * 100 / 255 = 7.8 shows as 7 %.
        assertEquals("7 %", label.getText().toString());
        assertEquals(20, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        // The window's own brightness is the same value scaled to the 0 to 1 range.
        assertEquals(20 / 255f, a.getWindow().getAttributes().screenBrightness, 1e-6);

        // btnAdd closes the panel without writing brightness to aod_settings, so the -1 default
        // comes back; brightness_decrement closes it and saves the current 20.
        click(a, R.id.btnAdd);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(-1, app.getSharedPreferences("aod_settings", 0).getInt("brightness", -1));
        click(a, R.id.btnClockTop);
        click(a, R.id.brightness_decrement);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(20, app.getSharedPreferences("aod_settings", 0).getInt("brightness", -1));
    }

    @Test
    public void themePanelMarksAndSavesTheChosenTheme() {
        // Saved type 2 is marked at index 1, so saved themes count from one while the label array
        // counts from zero.
        settings.setClockType(2);
        Luko_CustomizeClocks a = start(false);
        View panel = a.findViewById(R.id.themePanel);
        int[] texts = {R.id.selectClockOneText, R.id.selectClockTwoText, R.id.selectClockThreeText};
        // Opening the panel marks the saved theme in green.
        click(a, R.id.btnClockBottom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertMarked(a, texts, 1);
        // Saving without a tap keeps the saved theme.
        click(a, R.id.closeClockPanel);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(2, settings.getDisplayMode());

        click(a, R.id.btnClockBottom);
        // A theme tap only moves the mark; nothing is saved yet.
        click(a, R.id.clockStandardThreeBasePanel);
        assertMarked(a, texts, 2);
        // btnSeven closes the panel and drops the pending choice, so the saved 2 stays and the
        // next opening marks it again.
        click(a, R.id.btnSeven);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(2, settings.getDisplayMode());

        click(a, R.id.btnClockBottom);
        assertMarked(a, texts, 1);
        // Choosing the first theme and closing with closeClockPanel saves it as 1.
        click(a, R.id.clockStandardOneBasePanel);
        click(a, R.id.closeClockPanel);
        assertEquals(1, settings.getDisplayMode());
    }

    /**
     * Exactly the label at index marked may be green; every other one must not be.
     */
    static void assertMarked(Luko_CustomizeClocks a, int[] texts, int marked) {
        for (int i = 0; i < texts.length; i++) {
            int colour = ((TextView) a.findViewById(texts[i])).getCurrentTextColor();
            assertEquals("theme " + (i + 1), i == marked, colour == SettingsScreensTest.GREEN);
        }
    }

    @Test
    public void loadingDialogClosesAfterTheAdError() {
        Luko_CustomizeClocks a = start(false);
        // The dialog shows as soon as the screen starts, and two seconds of looper time let the
        // ad-error path close it.
        assertTrue(a.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(a.loadingDialog.isShowing());
    }
}
