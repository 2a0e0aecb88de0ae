/*
 * Sets up a Calendar once at construction. On every attach it clears detached, creates a new
 * Handler and DigitalClockTicker, and runs the ticker once straight away. Detaching only sets
 * detached, and setFormat replaces the default hh:mm pattern.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class Luko_CustomDigitalClock extends TextView
{
    String format = "hh:mm";
    Calendar calendar;
    Runnable ticker;
    Handler handler;
    boolean detached = false;

    public Luko_CustomDigitalClock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initCalendar(context);
    }

    public Luko_CustomDigitalClock(Context context)
    {
        super(context);
        initCalendar(context);
    }
    private void initCalendar(Context context)
    {
        // Both constructors call this; the null check keeps any existing Calendar.
        if (this.calendar == null)
            this.calendar = Calendar.getInstance();
    }

    protected void onAttachedToWindow()
    {
        // Cleared before the ticker's first run, so the flag already reads false when that run
        // happens.
        this.detached = false;
        super.onAttachedToWindow();
        this.handler = new Handler();
        this.ticker = new DigitalClockTicker(this);
        this.ticker.run();
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }
}
