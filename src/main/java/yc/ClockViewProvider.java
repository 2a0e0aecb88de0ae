package yc;

import android.content.Context;
import android.widget.LinearLayout;

import rich.alwaysondisplay.app.Luko_classes.Luko_NewStyleClock;
import rich.alwaysondisplay.app.Luko_classes.Luko_S8Clock;

/**
 * Shows one clock style inside a layout and hands out the clock views it set up.
 */
public interface ClockViewProvider {
    /**
     * Expected before the getters, since they return the views this call set up.
     */
    void applyClockStyle(int clockStyle, LinearLayout mView, Context context);

    Luko_NewStyleClock getNewStyleClock();

    Luko_S8Clock getS8Clock();
}
