/*
 * Tests Luko_OnLockActivity and the fragment it adds under the tag overlay, an OverlayFragment or,
 * with the sidebar enabled, a ClockDisplayFragment. setUp clears the shared static instances,
 * flags the notification service as running, runs AsyncTasks inline and posts a sticky battery
 * level of 64, so each test opens a fresh activity on a known state. Helpers fake touches, battery
 * broadcasts and media-button clicks and advance the paused main looper by hand; tests then read
 * views and saved settings back.
 */
package rich.alwaysondisplay.app.Luko_activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.AudioManager;
import android.os.*;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.*;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_services.*;
import rich.alwaysondisplay.app.R;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * Opaque green, used both as the saved text colour and to compare the colours views show.
     */
    private static final int GREEN = 0xFF00FF00;
    private Application app;
    private SettingsStore settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsStore(app);
        settings.setClockStyle(2); // styles 0 and 1 start a refresh thread
        // The activity, fragment and service keep static instances; clearing them stops one test's
        // objects reaching the next.
        Luko_OnLockActivity.instance = null;
        OverlayFragment.instance = null;
        Luko_GetNotiService.instance = null;
        Luko_GetNotiService.isRunning = true;
        // AsyncTasks run on the calling thread, so their results are in place as soon as execute
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        battery(64);
    }

    private void battery(int level) {
        // Sticky, so an overlay opened later still gets the last level; idle(0) delivers it to
        // receivers already registered.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
        idle(0);
    }

    private void idle(long ms) {
        // Runs the main-looper tasks due within ms, moving the paused clock forward by that much.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment open() {
        // setupActivity runs create through resume, so the overlay fragment is attached and its
        // view built.
        return Robolectric.setupActivity(Luko_OnLockActivity.class).getFragmentManager().findFragmentByTag("overlay");
    }

    private static void touch(View v, long t, int action, float y) {
        // A single pointer at x 100, with down time and event time both t and meta state 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    /** Taps (a swipe for 0) on a new overlay: did it close? */
    private boolean hides(int taps) {
        // Each call opens a new activity, so getInstance below refers to this one.
        View v = open().getView();
        long t = SystemClock.uptimeMillis();
        // Taps start 150 ms apart and each is held 50 ms, which two taps must match to count as a
        // double tap.
        for (int i = 0; i < taps; i++, t += 150) {
            touch(v, t, MotionEvent.ACTION_DOWN, 100);
            touch(v, t + 50, MotionEvent.ACTION_UP, 100);
        }
        // The swipe moves the pointer from y 100 to 500 within 20 ms.
        if (taps == 0) {
            touch(v, t, MotionEvent.ACTION_DOWN, 100);
            touch(v, t + 10, MotionEvent.ACTION_MOVE, 300);
            touch(v, t + 20, MotionEvent.ACTION_UP, 500);
        }
        // Half a second of looper time lets delayed gesture handling finish before isFinishing is
        // read.
        idle(500);
        return Luko_OnLockActivity.getInstance().isFinishing();
    }

    @Test
    public void lockScreenShowsOverlayClosesAdDialogAndVolumeDownCloses() {
        Luko_OnLockActivity a = (Luko_OnLockActivity) open().getActivity();
        // FLAG_SHOW_WHEN_LOCKED lets the window appear over the keyguard.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue(a.adDialog.isShowing());
        idle(2000); // the stand-in's error, then 2 s
        assertFalse(a.adDialog.isShowing());
        // Volume up leaves the screen open; volume down finishes it and stores lock_active false
        // in aod_settings.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertFalse(a.isFinishing());
        settings.setLockLaunched(true);
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertTrue(a.isFinishing());
        assertFalse(app.getSharedPreferences("aod_settings", 0).getBoolean("lock_active", true));
    }

    @Test
    public void overlayShowsSavedClockDateBatteryAndCappedMemo() {
        settings.setMemoEnabled(true);
        settings.saveMemo("Hello");
        // A saved size of 90 comes out as 70 sp below, so 70 is where the memo size is capped.
        settings.setTextSize(90);
        settings.setColor(GREEN);
        OverlayFragment f = (OverlayFragment) open();
        TextView clock = f.layoutContainer.findViewById(R.id.DigitalClockStyleTop);
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(GREEN, clock.getCurrentTextColor());
        assertEquals(View.GONE, f.layoutContainer.findViewById(R.id.s8ClockStyle).getVisibility());
        assertEquals(new SimpleDateFormat("EE,dd MMMM").format(new Date()), f.dateText.getText().toString());
        // 64% comes from the sticky battery broadcast posted in setUp.
        assertEquals("64%", f.batteryText.getText().toString());
        assertEquals("Hello", f.titleText.getText().toString());
        assertEquals(GREEN, f.titleText.getCurrentTextColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70, app.getResources().getDisplayMetrics()), f.titleText.getTextSize(), 0.01);
    }

    @Test
    public void style0ShowsNewStyleClockAndShowClockOffHidesOtherStyles() {
        settings.setClockStyle(0);
        settings.setColor(GREEN);
        OverlayFragment f = (OverlayFragment) open();
        f.isActive = false; // the refresh thread stops after its first pass
        TextView hour = f.getView().findViewById(R.id.hourstext);
        // Emptied so the check below proves the runnable wrote the hour.
        hour.setText("");
        new UpdateTimeRunnable(new RefreshLoopRunnable(f)).run();
        assertTrue(hour.isShown());
        // The hour follows the device's 24-hour setting: HH, otherwise h with no padding.
        assertEquals(new SimpleDateFormat(DateFormat.is24HourFormat(app) ? "HH" : "h").format(new Date()), hour.getText().toString());
        assertEquals(GREEN, ((TextView) f.getView().findViewById(R.id.minutestext)).getCurrentTextColor());
        assertTrue(f.getView().findViewById(R.id.dateclocktext).isShown());
        // Style 0 has its own date text, so the shared date line is hidden.
        assertFalse(f.dateText.isShown());
        settings.setClockStyle(2);
        // With clock one off, style 2 hides its digital clock while the date line still shows.
        settings.setClockOneEnabled(false);
        f = (OverlayFragment) open();
        assertFalse(f.layoutContainer.findViewById(R.id.DigitalClockStyleTop).isShown());
        assertTrue(f.dateText.isShown());
    }

    @Test
    public void lowBatteryClosesOverlayOnlyBelow30WhenOn() {
        Activity a = open().getActivity();
        // At 30 the overlay stays; at 29 it closes only while clock two is enabled.
        battery(30);
        assertFalse(a.isFinishing());
        settings.setClockTwoEnabled(false);
        battery(29);
        assertFalse(a.isFinishing());
        settings.setClockTwoEnabled(true);
        battery(29);
        assertTrue(a.isFinishing());
    }

    /** The key codes of the media-button broadcasts a click sends. */
    private int[] click(View button) {
        // Cleared first so only this click's broadcasts are collected.
        shadowOf(app).clearBroadcastIntents();
        button.performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        int[] keys = new int[sent.size()];
        for (int i = 0; i < keys.length; i++) {
            assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.get(i).getAction());
            KeyEvent k = sent.get(i).getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
            assertEquals(i % 2, k.getAction()); // ACTION_DOWN 0, ACTION_UP 1
            keys[i] = k.getKeyCode();
        }
        return keys;
    }

    @Test
    public void musicRowSendsMediaKeysAndSwitchesPlayImage() {
        OverlayFragment f = (OverlayFragment) open();
        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
        audio.setIsMusicActive(true);
        // While music plays, play/pause sends pause down and up and the button switches to the
        // play image.
        assertArrayEquals(new int[] {KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PAUSE}, click(f.playPauseButton));
        assertEquals(R.drawable.music_play, shadowOf(f.playPauseButton.getBackground()).getCreatedFromResId());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, click(f.nextButton)[1]);
        assertEquals(KeyEvent.KEYCODE_MEDIA_PREVIOUS, click(f.previousButton)[1]);
        audio.setIsMusicActive(false);
        // With nothing playing the same button sends play and shows the pause image, and next
        // sends nothing at all.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, click(f.playPauseButton)[1]);
        assertEquals(R.drawable.music_pause, shadowOf(f.playPauseButton.getBackground()).getCreatedFromResId());
        assertEquals(0, click(f.nextButton).length);
    }

    @Test
    public void notificationListRefreshesOnServiceBroadcastAndTapShowsEntry() {
        settings.setNotificationsEnabled(true);
        // The service holds one active notification before the overlay opens, so the first list
        // has one entry.
        Luko_GetNotiService service = Robolectric.setupService(Luko_GetNotiService.class);
        shadowOf(service).addActiveNotification(OverlayServiceTest.sbn(1, "First", "one", null));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, Luko_GetNotiService.class);
        // The screen finds the service among the running services through this single entry.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        OverlayFragment f = (OverlayFragment) open();
        idle(0);
        assertEquals(View.VISIBLE, f.listLayout.getVisibility());
        assertEquals(1, f.notificationList.getAdapter().getCount());
        shadowOf(service).addActiveNotification(OverlayServiceTest.sbn(2, "Second", "two", null));
        // Posting tells the overlay to refresh; a second of looper time lets the list reach two
        // entries.
        service.onNotificationPosted(OverlayServiceTest.sbn(2, "Second", "two", null));
        idle(1000);
        assertEquals(2, f.notificationList.getAdapter().getCount());
        // Row 0 now holds the second notification, and the tap copies its title and text into the
        // detail views.
        f.notificationList.performItemClick(null, 0, 0);
        assertEquals("Second", f.subtitleText.getText().toString());
        assertEquals("two", f.timeText.getText().toString());
        assertNotNull(f.coverImage.getDrawable());
    }

    @Test
    public void gesturesHideOverlayWhenTheirSettingIsOn() {
        // With all three gesture options off, neither tap count nor the swipe closes the overlay.
        assertFalse(hides(1) || hides(2) || hides(0));
        settings.setFirstOptionEnabled(true);
        // The first option closes on a single tap only; the second needs a double tap and the
        // third a swipe.
        assertTrue(hides(1));
        assertFalse(hides(2));
        settings.setFirstOptionEnabled(false);
        settings.setSecondOptionEnabled(true);
        assertTrue(hides(2));
        settings.setSecondOptionEnabled(false);
        settings.setThirdOptionEnabled(true);
        assertTrue(hides(0));
    }

    @Test
    public void sidebarClockShowsSavedColourFontDateBatteryAndPosition() {
        settings.setSidebarEnabled(true);
        settings.setColor(GREEN);
        settings.setFontIndex(1);
        // Sidebar toggle 1 shows layoutTwo; toggle 0, set below, shows layoutOne on the next
        // activity.
        settings.setSidebarToggle(1);
        ClockDisplayFragment f = (ClockDisplayFragment) open();
        assertEquals(GREEN, f.digitalClockOne.getCurrentTextColor());
        assertEquals(GREEN, f.digitalClockTwo.getCurrentTextColor());
        // Font index 1 picks a typeface whose family name contains digi_biloxi.
        assertTrue(shadowOf(f.digitalClockTwo.getTypeface()).getFontDescription().getFamilyName().contains("digi_biloxi"));
        assertEquals(new SimpleDateFormat("dd,MMM,yyyy").format(new Date()), f.dateTextTop.getText().toString());
        assertEquals("64%", f.batteryPercentText.getText().toString());
        assertEquals("64%", f.batteryLevelText.getText().toString());
        assertEquals(View.VISIBLE, f.layoutTwo.getVisibility());
        assertEquals(View.GONE, f.layoutOne.getVisibility());
        settings.setSidebarToggle(0);
        settings.setThirdOptionEnabled(true);
        assertTrue(hides(0)); // through the clock fragment's touch listener
        // Re-read from the activity that hides opened, which was created after toggle 0 was saved.
        f = (ClockDisplayFragment) Luko_OnLockActivity.getInstance().getFragmentManager().findFragmentByTag("overlay");
        assertEquals(View.VISIBLE, f.layoutOne.getVisibility());
        assertEquals(View.GONE, f.layoutTwo.getVisibility());
    }
}
