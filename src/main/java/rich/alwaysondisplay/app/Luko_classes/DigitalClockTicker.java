/*
 * Refreshes a digital clock's text from the current time using the clock's format. It then posts
 * the clock's ticker on the clock's handler for the next whole second. Once the clock's detached
 * flag is set, it stops rescheduling.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;

class DigitalClockTicker implements Runnable {
    final Luko_CustomDigitalClock clock;

    DigitalClockTicker(Luko_CustomDigitalClock clock) {
        this.clock = clock;
    }

    public void run() {
        if (clock.detached) {
        }
        else {
            clock.calendar.setTimeInMillis(System.currentTimeMillis());
            clock.setText(DateFormat.format(clock.format, clock.calendar));
            clock.invalidate();
            long now = SystemClock.uptimeMillis();
            // Schedule the next tick at the start of the next full second
            long nextTick = now + 1000 - System.currentTimeMillis() % 1000;
            Log.d("DigitalClock",""+now);
            Log.d("DigitalClock",""+nextTick);
            Log.d("DigitalClock",""+clock.calendar.getTimeInMillis());
            clock.handler.postAtTime(clock.ticker, nextTick);



        }
    }
}
