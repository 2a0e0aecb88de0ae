package rich.alwaysondisplay.app.Luko_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

/**
 * Moves the analog clock's hands to the current time on each tick, time or time zone change.
 */
class TimeTickReceiver extends BroadcastReceiver {
    final Luko_Analog_Clock clock;

    TimeTickReceiver(Luko_Analog_Clock clock) {
        this.clock = clock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new Time takes the new default zone.
        if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction()))
            clock.time = new Time();
        // Runs for every action received, not only zone changes; invalidate follows so the redraw
        // sees the updated time.
        clock.updateTime();
        clock.invalidate();
    }
}
