/*
 * Shows one clock view out of several in a given layout, chosen by a style number from 0 to 7, and
 * styles it from stored settings. applyClockStyle looks each view up by id and hides the ones that
 * style does not use. For the text clocks it applies the saved font, color and size; for the
 * analog styles it only swaps the dial and hand images. The helpers it needs are rebuilt on every
 * call. The getters return only what the most recent calls stored, so they are null until a style
 * that sets them has been applied.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

import rich.alwaysondisplay.app.R;
import prefs.SettingsStore;
import yc.ClockViewProvider;

public class ClockLayoutHelper implements ClockViewProvider {

    FontHelper fontProvider;
    TextSizeMapper helper;

    Luko_Analog_Clock analogClock;
    Luko_CustomDigitalClock digitalClock;
    Luko_S8Clock s8Clock;
    Luko_NewStyleClock newStyleClock;
    SettingsStore settings;

    /**
     * Set by styles 0, 2 and 3; style 1 and styles 4 to 7 leave the previous value in place.
     */
    public Luko_NewStyleClock getNewStyleClock() {
        return newStyleClock;
    }

    /**
     * Set by styles 0 to 3; styles 4 to 7 leave the previous value in place.
     */
    public Luko_S8Clock getS8Clock() {
        return s8Clock;
    }

    /**
     * The style checks are independent ifs, each matching a single value, so any number outside 0
     * to 7 changes no view but still rebuilds the settings and helpers. mView must contain every
     * id looked up for the chosen style, since the results are used without null checks.
     */
    public void applyClockStyle(int clockStyle, LinearLayout mView, Context context) {
        settings = new SettingsStore(context);
        fontProvider = new FontHelper();
        helper = new TextSizeMapper();
        // Style 0 uses the new-style clock, with the saved text size rather than a dimension
        // resource.
        if (clockStyle == 0) {
            mView.findViewById(R.id.colorStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyle).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);
            s8Clock = mView.findViewById(R.id.s8ClockStyle);
            s8Clock.setVisibility(View.GONE);
            newStyleClock = mView.findViewById(R.id.newStyleClock);
            newStyleClock.setVisibility(View.VISIBLE);

            newStyleClock.applyStyle(fontProvider.getTypeface(context, settings.getFontIndex()), settings.getTextSize(), settings.getTextColor());
            // Joins two localized parts with a newline: the abbreviated weekday, then month and
            // day without the year, e.g. "Mon" over "Jan 5" in an English locale.
            newStyleClock.setDateText(DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)
                    + "\n" + DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            newStyleClock.updateTime();
        }

        // Style 1 uses the S8-style clock, sized from the text_huge dimension instead of the saved
        // text size.
        if (clockStyle == 1) {
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyle).setVisibility(View.GONE);
            mView.findViewById(R.id.colorStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);

            s8Clock = mView.findViewById(R.id.s8ClockStyle);
            s8Clock.setVisibility(View.VISIBLE);
            s8Clock.applyStyle(fontProvider.getTypeface(context, settings.getFontIndex()), context.getResources().getDimensionPixelSize(R.dimen.text_huge), settings.getTextColor());
            // Uses the same two date parts as style 0, but joined by a comma with no space, e.g.
            // "Mon,Jan 5".
            s8Clock.setDateText(DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)
                    + "," + DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            s8Clock.updateTime();
        }

        // Styles 2 and 3 set up the same digital clock class with identical font, color and size.
        // They differ only in which of the two layout copies is shown: DigitalClockStyleTop here,
        // DigitalClockStyle in style 3.
        if (clockStyle == 2) {
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyle).setVisibility(View.GONE);
            mView.findViewById(R.id.colorStyleClock).setVisibility(View.GONE);
            s8Clock = mView.findViewById(R.id.s8ClockStyle);
            s8Clock.setVisibility(View.GONE);
            newStyleClock = mView.findViewById(R.id.newStyleClock);
            newStyleClock.setVisibility(View.GONE);

            digitalClock = mView.findViewById(R.id.DigitalClockStyleTop);
            digitalClock.setVisibility(View.VISIBLE);
            digitalClock.setTextColor(settings.getTextColor());
            // The size comes from the text_digit_huge dimension, not from the saved text size.
            digitalClock.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_digit_huge));
            digitalClock.setTypeface(fontProvider.getTypeface(context, settings.getFontIndex()));
        }

        if (clockStyle == 3) {
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.colorStyleClock).setVisibility(View.GONE);
            s8Clock = mView.findViewById(R.id.s8ClockStyle);
            s8Clock.setVisibility(View.GONE);
            newStyleClock = mView.findViewById(R.id.newStyleClock);
            newStyleClock.setVisibility(View.GONE);

            digitalClock = mView.findViewById(R.id.DigitalClockStyle);
            digitalClock.setVisibility(View.VISIBLE);
            digitalClock.setTextColor(settings.getTextColor());
            digitalClock.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_digit_huge));
            digitalClock.setTypeface(fontProvider.getTypeface(context, settings.getFontIndex()));

        }

        // Styles 4 to 7 reuse the colorStyleClock analog view and differ only in the four
        // drawables passed. They hide just the new-style clock and the top digital clock and do
        // not change the visibility of the other views.
        if (clockStyle == 4) {
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);
            analogClock = mView.findViewById(R.id.colorStyleClock);
            analogClock.setClockImages(R.drawable.he, R.drawable.hr, R.drawable.hs, R.drawable.dc);

        }

        if (clockStyle == 5) {
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);
            analogClock = mView.findViewById(R.id.colorStyleClock);
            analogClock.setClockImages(R.drawable.oe, R.drawable.hr222, R.drawable.os, R.drawable.ds);

        }

        if (clockStyle == 6) {
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);
            analogClock = mView.findViewById(R.id.colorStyleClock);
            analogClock.setClockImages(R.drawable.ge, R.drawable.gr, R.drawable.gs, R.drawable.dc);

        }

        if (clockStyle == 7) {
            mView.findViewById(R.id.newStyleClock).setVisibility(View.GONE);
            mView.findViewById(R.id.DigitalClockStyleTop).setVisibility(View.GONE);
            analogClock = mView.findViewById(R.id.colorStyleClock);
            analogClock.setClockImages(R.drawable.ne, R.drawable.nr, R.drawable.ns, R.drawable.nc);

        }
    }



}
