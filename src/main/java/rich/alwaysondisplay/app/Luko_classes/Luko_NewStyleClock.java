/*
 * Compound layout that inflates clock_new_style into itself and fills its text views only when
 * called. updateTime writes the current hour and minutes, following the system 12/24-hour setting.
 * applyStyle sets typefaces, the battery text and the minutes color, and setDateText fills the
 * date line. Nothing in the class schedules updates, so callers must invoke these themselves.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rich.alwaysondisplay.app.R;

public class Luko_NewStyleClock extends RelativeLayout
{
    Time time = new Time();
    private Context context;

    public Luko_NewStyleClock(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;

        // The literal matches Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        // Inflating with a null root drops the layout params of the XML root, so addView gives it
        // default params.
        View view = inflater.inflate(R.layout.clock_new_style, null);
        addView(view);

    }

    public void updateTime()
    {
        // Read on every call, so a change to the system setting shows on the next update.
        boolean is24hour = DateFormat.is24HourFormat(context);
        SimpleDateFormat hourFormat;
        SimpleDateFormat minuteFormat;
        if (is24hour){

            hourFormat= new SimpleDateFormat("HH", Locale.getDefault());
            minuteFormat= new SimpleDateFormat("mm", Locale.getDefault());

        }else {
            // The pattern "h" has no leading zero: 9:05 shows "9" and "05", while in 24-hour mode
            // 21:05 shows "21".
            hourFormat= new SimpleDateFormat("h", Locale.getDefault());
            minuteFormat= new SimpleDateFormat("mm", Locale.getDefault());

        }

        // A single Date means the hour and minute come from the same instant.
        Date date = new Date();
        String hour = hourFormat.format(date);
        String minute = minuteFormat.format(date);


        TextView textView = (TextView)findViewById(R.id.hourstext);
        textView.setText(hour);

        TextView minTextView = (TextView)findViewById(R.id.minutestext);
        minTextView.setText(minute);

    }

    /**
     * The typeface goes to the hour, date and minutes views, not to the battery view.
     */
    public void applyStyle(Typeface tf, int batteryPx, int color )
    {
        TextView textview = (TextView)findViewById(R.id.hourstext);
        textview.setTypeface(tf);

        textview = (TextView)findViewById(R.id.dateclocktext);
        textview.setTypeface(tf);

        textview = (TextView)findViewById(R.id.minutestext);
        textview.setTypeface(tf);

        // An int battery value of 85 shows as "85%".
        textview = (TextView)findViewById(R.id.batteryclocktext);
        textview.setText(batteryPx + "%");

        // Only the minutes text takes the color; the hour and date keep theirs.
        textview = (TextView)findViewById(R.id.minutestext);
        textview.setTextColor(color);
    }
    public void setDateText(String text)
    {
        TextView textview = (TextView)findViewById(R.id.dateclocktext);
        textview.setText(text);
    }
}
