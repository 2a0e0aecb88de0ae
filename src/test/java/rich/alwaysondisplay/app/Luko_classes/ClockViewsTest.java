/*
 * Robolectric tests that the clock views keep their text and angles current: the digital clock's
 * per-second ticker, the analog clock's timer with its tick and time-zone receivers, and the two
 * clock styles of the layout helper. Text checks compare with the real time read just before and
 * after a refresh, since app code formats the system clock; angle and field checks read
 * Robolectric's clock through ShadowSystem. Some tests change the default time zone, which is
 * restored after each.
 */
package rich.alwaysondisplay.app.Luko_classes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

import rich.alwaysondisplay.app.R;

/** The clock views keep showing the current time: their ticker, timer and time receivers. */
@RunWith(RobolectricTestRunner.class)
public class ClockViewsTest {
    /**
     * Default zone captured when the class loads and restored in tearDown.
     */
    static final TimeZone ZONE = TimeZone.getDefault();
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * Formats the real current time in the default zone with the given pattern.
     */
    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** App code reads the real clock: shown() after refresh is its time, either side of a tick. */
    static void assertShowsNow(String pattern, Runnable refresh, Supplier<String> shown) {
        // Reading the time on both sides of the refresh brackets it: if a minute boundary passes
        // in between, either value passes, e.g. before "09:59", after "10:00".
        String before = now(pattern);
        refresh.run();
        String after = now(pattern);
        String text = shown.get();
        assertTrue(text + " is not " + after, text.equals(before) || text.equals(after));
    }

    /**
     * Joins the given child views' texts with single spaces, e.g. "10 05 AM"; substring(1) drops
     * the leading space, so at least one id is required.
     */
    static String text(ViewGroup clock, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) text.append(' ').append(((TextView) clock.findViewById(id)).getText());
        return text.substring(1);
    }

    @Test
    public void digitalClockTicksEachSecondUntilDetached() {
        Activity a = Robolectric.setupActivity(Activity.class);
        Luko_CustomDigitalClock clock = new Luko_CustomDigitalClock(a);
        // Attaching the clock to the window starts its ticker and shows the time as hh:mm.
        assertShowsNow("hh:mm", () -> a.setContentView(clock), () -> clock.getText().toString());
        // A quoted-literal format shows fixed text, so the next tick is visible whatever the time.
        clock.setFormat("'next'");
        // One second of looper time lets one tick run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("next", clock.getText().toString());
        ((ViewGroup) clock.getParent()).removeView(clock);
        // Detached, the clock ignores the new format even after three seconds, so its ticker has
        // stopped.
        clock.setFormat("'after'");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("next", clock.getText().toString());
    }

    @Test
    public void analogClockFollowsItsTimerAndTimeBroadcastsWhileAttached() {
        Activity a = Robolectric.setupActivity(Activity.class);
        Luko_Analog_Clock clock = new Luko_Analog_Clock(a, null);
        a.setContentView(clock);
        // Framework time (Time.setToNow) follows Robolectric's clock. Past the timer's 10 s run,
        // which restarts itself:
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        // 6 degrees per second, e.g. second 20 gives an angle of 120.
        assertEquals(6f * fake(Calendar.SECOND), clock.secondAngle, 0f);

        // With the timer cancelled, five minutes pass and the held minute goes stale until a
        // time-tick broadcast refreshes it.
        clock.tickTimer.cancel();
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertNotEquals(fake(Calendar.MINUTE), clock.time.minute);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(fake(Calendar.MINUTE), clock.time.minute);

        // A time-zone broadcast makes the clock take up the new default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals("Asia/Tokyo", clock.time.timezone);

        ((ViewGroup) clock.getParent()).removeView(clock);
        // Detaching unregisters the receiver: none left registered is a TimeTickReceiver.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof TimeTickReceiver);
        }
    }

    @Test
    public void analogClockMadeInCodeMeasuresAndDrawsOnceGivenItsImages() {
        // Built with the one-argument constructor, the clock has no images until setClockImages
        // supplies them.
        Luko_Analog_Clock clock = new Luko_Analog_Clock(app);
        clock.setClockImages(R.drawable.clock_body, R.drawable.clock_hour, R.drawable.clock_minute, R.drawable.clock_second);
        Robolectric.setupActivity(Activity.class).setContentView(clock);
        // An AT_MOST width of 275 with an unspecified height yields a 275 by 275 square.
        clock.measure(View.MeasureSpec.makeMeasureSpec(275, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(275, clock.getMeasuredWidth());
        assertEquals(275, clock.getMeasuredHeight());
        // Drawing onto a bitmap of that size must not throw.
        clock.draw(new Canvas(Bitmap.createBitmap(275, 275, Bitmap.Config.ARGB_8888)));
    }

    /**
     * One Calendar field of Robolectric's clock in the default zone, the time framework code reads
     * here.
     */
    static int fake(int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ShadowSystem.currentTimeMillis());
        return calendar.get(field);
    }

    @Test
    public void newStyleAndS8ClocksShowTheTimeAtEachRefreshIn12And24HourFormat() {
        LinearLayout box = LayoutInflater.from(app).inflate(R.layout.fragment_overlay, null)
                .findViewById(R.id.layout_container);
        ClockLayoutHelper helper = new ClockLayoutHelper();
        // TIME_12_24 "12" selects 12-hour text: style 0 shows the hour without a leading zero,
        // style 1 pads it and adds AM/PM.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertShowsNow("h mm", () -> helper.applyClockStyle(0, box, app),
                () -> text(helper.getNewStyleClock(), R.id.hourstext, R.id.minutestext));
        assertShowsNow("hh mm a", () -> helper.applyClockStyle(1, box, app),
                () -> text(helper.getS8Clock(), R.id.hourstext, R.id.minutestext, R.id.amText));
        // After switching to "24", the next updateTime formats 24-hour text.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // The time moves on (here by a zone change); each refresh shows it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:17"));
        // updateTime on the already-built clocks reformats with the new setting and zone.
        assertShowsNow("HH mm", () -> helper.getS8Clock().updateTime(),
                () -> text(helper.getS8Clock(), R.id.hourstext, R.id.minutestext));
        assertShowsNow("HH mm", () -> helper.getNewStyleClock().updateTime(),
                () -> text(helper.getNewStyleClock(), R.id.hourstext, R.id.minutestext));
    }
}
