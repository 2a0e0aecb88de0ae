/*
 * Compound layout that inflates clock_s8 into itself and fills hour, minute, AM/PM and date text
 * views only when called. updateTime follows the system 12/24-hour setting and always writes an
 * AM/PM marker. applyStyle sets the typeface on four views and the color on the hour and minutes.
 * setDateText fills the date line. Nothing here schedules updates, so callers must invoke these.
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

public class Luko_S8Clock extends RelativeLayout
{
    Time time = new Time();
    private Context context;

    public Luko_S8Clock(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;

        // The literal matches Context.LAYOUT_INFLATER_SERVICE, and inflating with a null root
        // means addView supplies default layout params.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.clock_s8, null);
        addView(view);



    }

    public void updateTime()
    {
        boolean is24hour = DateFormat.is24HourFormat(context);
        SimpleDateFormat hourFormat;
        SimpleDateFormat minuteFormat;
        SimpleDateFormat amPmFormat;
        if (is24hour){

            hourFormat= new SimpleDateFormat("HH", Locale.getDefault());
            minuteFormat= new SimpleDateFormat("mm", Locale.getDefault());

        }
        else {
            // The pattern "hh" pads to two digits, so 9:05 shows "09".
            hourFormat= new SimpleDateFormat("hh", Locale.getDefault());
            minuteFormat= new SimpleDateFormat("mm", Locale.getDefault());

        }
        // Computed in both modes, so amText is filled on a 24-hour clock too: 21:05 shows "21",
        // "05" and "PM". The marker text depends on the default locale.
        amPmFormat= new SimpleDateFormat("aa", Locale.getDefault());

        // One Date feeds all three formats, so the hour, minute and marker come from the same
        // instant.
        Date date = new Date();
        String hour = hourFormat.format(date);
        String minute = minuteFormat.format(date);
        String amPm = amPmFormat.format(date);



        TextView textView = (TextView)findViewById(R.id.hourstext);
        textView.setText(hour);

        TextView minTextView = (TextView)findViewById(R.id.minutestext);
        minTextView.setText(minute);

        TextView amTextView = (TextView)findViewById(R.id.amText);
        amTextView.setText(amPm);

    }

    /**
     * The typeface goes to the hour, date, minutes and AM/PM views. The color goes to the minutes
     * and hour only.
     */
    public void applyStyle(Typeface tf, float batteryPx, int color )
    {
        TextView textview = (TextView)findViewById(R.id.hourstext);
        textview.setTypeface(tf);

        textview = (TextView)findViewById(R.id.dateclocktext);
        textview.setTypeface(tf);

        textview = (TextView)findViewById(R.id.minutestext);
        textview.setTypeface(tf);

        textview = (TextView)findViewById(R.id.amText);
        textview.setTypeface(tf);


        textview = (TextView)findViewById(R.id.minutestext);
        textview.setTextColor(color);
        textview = (TextView)findViewById(R.id.hourstext);
        textview.setTextColor(color);
    }
    public void setDateText(String text)
    {
        TextView textview = (TextView)findViewById(R.id.dateclocktext);
        textview.setText(text);


    }
}
