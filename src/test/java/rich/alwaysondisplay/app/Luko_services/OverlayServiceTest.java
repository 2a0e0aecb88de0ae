/*
 * Tests the overlay service, the manifest broadcast receivers, the notification listener service
 * and the notification processor under Robolectric. Screen-off tests start Luko_OverlayService,
 * send screen broadcasts and read the next started activity to see whether the lock screen opened,
 * with SettingsStore flags and a sticky battery broadcast deciding the outcome. Receiver tests
 * find the receivers declared for an action through PackageManager, call onReceive directly, then
 * read SettingsStore. setUp clears the static instances of the lock activity and the notification
 * service and runs AsyncTask work inline, so results are in place when a call returns.
 */
package rich.alwaysondisplay.app.Luko_services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.os.*;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import notification.NotiItem;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_activities.Luko_OnLockActivity;
import rich.alwaysondisplay.app.R;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    /**
     * Action the notification service broadcasts its "list" command on and also listens to for the
     * clearnoti and clearallnoti commands.
     */
    private static final String NOTI = "com.noti.NOTIFICATION_LISTENER_SERVICE";
    private Application app;
    private SettingsStore settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsStore(app);
        settings.setClockStyle(2); // styles 0 and 1 start a refresh thread
        // Static instances left by an earlier test would otherwise be seen by this one.
        Luko_OnLockActivity.instance = null;
        Luko_GetNotiService.instance = null;
        // AsyncTask work runs on the calling thread, so nothing is left pending when an assertion
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Starts every test at 80 %, which lets screen-off through; 25 % blocks it.
        battery(80, 100);
    }

    private void battery(int level, int scale) {
        // Sticky, so code that asks for the last battery state gets this one instead of reacting
        // to it only once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
        ShadowLooper.idleMainLooper();
    }

    /** Hands a broadcast to the receivers the manifest declares for it, as the system does. */
    private void deliver(Intent intent) throws Exception {
        // Each matching receiver is built with its no-argument constructor and called directly, as
        // if the system had delivered the intent.
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).getConstructor().newInstance()).onReceive(app, intent);
        }
        ShadowLooper.idleMainLooper();
    }

    private Intent screen(String action) {
        // Cleared first, so a null result means this broadcast started nothing rather than an
        // older start having been read.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent off() {
        return screen(Intent.ACTION_SCREEN_OFF);
    }

    private Intent after(int seconds) {
        // Advances the main looper clock by that many seconds, running delayed tasks that fall due
        // inside the window.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    private static ServiceController<Luko_OverlayService> startService() {
        // Creates the service and delivers one start command with flags 0 and start id 1.
        return Robolectric.buildService(Luko_OverlayService.class).create().startCommand(0, 1);
    }

    @Test
    public void screenOffOpensLockScreenUntilServiceStops() {
        ServiceController<Luko_OverlayService> c = startService();
        assertEquals(Luko_OnLockActivity.class.getName(), off().getComponent().getClassName());
        // Screen-on starts nothing, and once the service is destroyed screen-off starts nothing
        // either.
        assertNull(screen(Intent.ACTION_SCREEN_ON));
        c.destroy();
        assertNull(off());
    }

    @Test
    public void screenOffFollowsBatteryCallAndDisplayMode() {
        startService();
        battery(50, 200); // 25 %
        // At 25 % the lock screen does not open until the battery check is turned off.
        assertNull(off());
        settings.setClockTwoEnabled(false); // battery check off
        assertNotNull(off());
        settings.setClockTwoEnabled(true);
        battery(90, 100);
        // While the in-call flag is set, screen-off opens nothing.
        settings.setInCall(true);
        assertNull(off());
        settings.setInCall(false);
        // Display mode 1 shows whether charging or not, mode 2 only while charging, mode 3 only
        // while not charging.
        assertTrue(shows(1, true));
        assertFalse(shows(2, false));
        assertTrue(shows(2, true));
        assertFalse(shows(3, true));
        assertTrue(shows(3, false));
    }

    private boolean shows(int mode, boolean charging) {
        settings.setClockType(mode);
        settings.setCharging(charging);
        return off() != null;
    }

    @Test
    public void secureLockWaitsForLockTimeAndScreenOnCancels() {
        startService();
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(km).setIsDeviceSecure(true);
        // A 5000 ms lock timeout on a secure device delays the lock screen: nothing at 4 s, then
        // it starts at 5 s.
        Settings.Secure.putInt(app.getContentResolver(), "lock_screen_lock_after_timeout", 5000);
        assertNull(off());
        assertNull(after(4));
        assertNotNull(after(1));
        // A second screen-off followed by screen-on cancels the pending start, so nothing opens
        // even 6 s later.
        assertNull(off());
        assertNull(screen(Intent.ACTION_SCREEN_ON));
        assertNull(after(6));
        shadowOf(km).setInRestrictedInputMode(true); // already locked: no wait
        assertNotNull(off());
    }

    @Test
    public void chargingReceiverSavesStateAndHidesInModes2And3() throws Exception {
        settings.setClockType(3);
        Luko_OnLockActivity lock = Robolectric.setupActivity(Luko_OnLockActivity.class);
        deliver(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The charging receiver saves the state whatever the display mode.
        assertTrue(settings.isCharging());
        assertFalse(lock.isFinishing()); // auto-hide off
        // Once this flag is set, the receiver finishes the open lock screen in the mode that hides
        // on that change: connecting in mode 3, disconnecting in mode 2.
        settings.setBackgroundActive(true);
        deliver(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(settings.isCharging());
        assertFalse(lock.isFinishing());
        deliver(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(lock.isFinishing());
        settings.setClockType(2);
        lock = Robolectric.setupActivity(Luko_OnLockActivity.class);
        deliver(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void bootStartsOverlayServiceOnlyWhenEnabled() throws Exception {
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        settings.setOverlayEnabled(true);
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(Luko_OverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private boolean phone(String state) throws Exception {
        // The incoming number is included so the receiver gets the full ringing intent it would
        // get from the system.
        deliver(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "555"));
        return settings.isCalling();
    }

    @Test
    public void callReceiverKeepsInCallFlag() throws Exception {
        // Idle first, so the sequence below starts from a known state.
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(phone(TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(phone(TelephonyManager.EXTRA_STATE_OFFHOOK)); // answered
        assertFalse(phone(TelephonyManager.EXTRA_STATE_IDLE)); // ended
        assertTrue(phone(TelephonyManager.EXTRA_STATE_RINGING));
        assertFalse(phone(TelephonyManager.EXTRA_STATE_IDLE)); // missed
        // An outgoing-call broadcast comes before OFFHOOK, so the receiver treats that OFFHOOK as
        // an outgoing call.
        deliver(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "777"));
        assertTrue(phone(TelephonyManager.EXTRA_STATE_OFFHOOK)); // outgoing
        assertFalse(phone(TelephonyManager.EXTRA_STATE_IDLE));
    }

    /** large goes in the field that the processor reads. */
    public static StatusBarNotification sbn(int id, String ticker, String text, Bitmap large) {
        // music_play is the small icon, which the processor falls back to when no large icon is
        // given; the processor test checks for its 96-pixel width.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setSmallIcon(R.drawable.music_play).setTicker(ticker).setContentText(text).build();
        n.largeIcon = large;
        // Posted under this app's package and the current user; the processor test builds one
        // under another package for the other case.
        return new StatusBarNotification(RuntimeEnvironment.getApplication().getPackageName(), null, id, null,
                Process.myUid(), 0, 0, n, UserHandle.CURRENT, 0);
    }

    private void assertListSent() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The latest broadcast must be the "list" command on NOTI; clearing afterwards lets the
        // next check see only newer broadcasts.
        assertEquals(NOTI, sent.get(sent.size() - 1).getAction());
        assertEquals("list", sent.get(sent.size() - 1).getStringExtra("command"));
        shadowOf(app).clearBroadcastIntents();
    }

    @Test
    public void notificationServiceSavesFlagBroadcastsListAndCancels() {
        ServiceController<Luko_GetNotiService> c = Robolectric.buildService(Luko_GetNotiService.class).create();
        Luko_GetNotiService service = c.get();
        // Creating the service writes ENABLE_NOTI true, and destroying it writes false.
        assertTrue(app.getSharedPreferences("GLANCE_PLUS", 0).getBoolean("ENABLE_NOTI", false));
        // The key returned here is what the clearnoti command uses to remove just this
        // notification.
        String key = shadowOf(service).addActiveNotification(sbn(1, "A", "a", null));
        service.onNotificationPosted(sbn(2, "B", "b", null));
        assertListSent();
        shadowOf(service).addActiveNotification(sbn(2, "B", "b", null));
        service.onNotificationRemoved(sbn(2, "B", "b", null));
        assertListSent();
        app.sendBroadcast(new Intent(NOTI).putExtra("command", "clearnoti").putExtra("idNotyRemove", key));
        ShadowLooper.idleMainLooper();
        // Only the one added with id 2 remains after the keyed clear; clearallnoti then empties
        // the list.
        assertEquals(1, service.getActiveNotifications().length);
        app.sendBroadcast(new Intent(NOTI).putExtra("command", "clearallnoti"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, service.getActiveNotifications().length);
        c.destroy();
        assertFalse(app.getSharedPreferences("GLANCE_PLUS", 0).getBoolean("ENABLE_NOTI", true));
    }

    private static Bitmap icon(NotiItem item) {
        // The icon is stored as encoded bytes, so decoding it and reading the width shows which
        // icon was kept.
        return BitmapFactory.decodeByteArray(item.getIconBytes(), 0, item.getIconBytes().length);
    }

    @Test
    public void processorMakesOneItemPerNotification() {
        // 4 px wide, so it cannot be mistaken for the 96 px small icon.
        Bitmap large = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ArrayList<NotiItem> list = new ArrayList<>();
        NotificationProcessor p = new NotificationProcessor();
        p.process(app, sbn(1, "Small", "small text", null), list);
        assertEquals(1, list.size());
        assertEquals("Small", list.get(0).getTitle());
        assertEquals("small text", list.get(0).getText());
        assertEquals(app.getPackageName(), list.get(0).getPackageName());
        assertEquals(96, icon(list.get(0)).getWidth()); // music_play
        p.process(app, sbn(2, "Large", "large text", large), list);
        // New items go in at index 0, so get(0) is always the one just processed.
        assertEquals("large text", list.get(0).getText());
        assertEquals(4, icon(list.get(0)).getWidth());
        // A null content text becomes an empty string, with or without a large icon.
        p.process(app, sbn(3, "NoText", null, null), list);
        p.process(app, sbn(4, "NoText", null, large), list);
        assertEquals(4, list.size());
        assertEquals("", list.get(0).getText());
        assertEquals("", list.get(1).getText());
        // Index 1 is the item from id 3, with no large icon, so it falls back to the small icon.
        assertEquals(96, icon(list.get(1)).getWidth());
        // A package not known on the device still gives an item carrying that package name and the
        // notification's text.
        p.process(app, new StatusBarNotification("gone.app", null, 5, null, Process.myUid(), 0, 0,
                sbn(5, "Gone", "gone text", null).getNotification(), UserHandle.CURRENT, 0), list);
        assertEquals("gone.app gone text", list.get(0).getPackageName() + " " + list.get(0).getText());
    }
}
