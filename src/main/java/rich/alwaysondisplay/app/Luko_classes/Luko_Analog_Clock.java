/*
 * Draws an analog clock face with hour, minute and second hands, each rotated about the centre of
 * a fixed 500px dial. updateTime runs on every attach: it turns the current time into hour and
 * minute angles and marks bounds for recomputation. TickTimer sets the second angle and
 * invalidates once per second. setClockImages loads the four drawables, and its ids and the tint
 * flag are static, shared by every instance.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import prefs.SettingsStore;

import rich.alwaysondisplay.app.R;

@RemoteViews.RemoteView
public class Luko_Analog_Clock extends  View
{
    SettingsStore prefs;
    /**
     * Measured in hours with a fraction, for example 10.258 at 10:15:30; onDraw maps 12 hours to
     * 360 degrees.
     */
    private float hourAngle;
    private Drawable hourHand;

    /**
     * Keeps register and unregister paired, so a detach without a matching attach skips
     * unregisterReceiver, which throws for a receiver that is not registered.
     */
    private boolean receiverRegistered;
    private int baseWidth;
    private int baseHeight;
    /**
     * Set by updateTime and onSizeChanged, and cleared by onDraw, which then recentres the face,
     * hour and minute drawables.
     */
    private boolean boundsDirty;
    Time time;
    /**
     * Measured in minutes with a fraction, for example 15.5 at 10:15:30.
     */
    private float minuteAngle;
    private Drawable minuteHand;
    private Drawable secondHand;
    /**
     * Static, so the last setClockImages call from any instance overwrites these ids for all of
     * them.
     */
    public static int faceResId;
    public static int hourResId;
    public static int minuteResId;
    public static int secondResId;
    /**
     * Read only inside setClockImages, so it must be set before that call for the face tint to
     * apply.
     */
    public static boolean tintEnabled ;

    private BroadcastReceiver timeReceiver;
    private Handler handler = new Handler();
    TickTimer tickTimer = new TickTimer(10000L, 1000L);
    public Drawable faceDrawable;
    Context context;

    /**
     * Set by each tick and cleared by onDraw; the second hand gets new bounds only while this is
     * set.
     */
    boolean secondTicked = false;
    /**
     * Measured in degrees, six per second: 45 s gives 270.
     */
    float secondAngle = 0.0F;
    /**
     * Worked example at 10:15:30: minuteAngle = 30/60 + 15 = 15.5, and hourAngle = 15.5/60 + 10 ≈
     * 10.258.
     */
    final void updateTime()
    {
        time.setToNow();
        minuteAngle = (time.second / 60.0F + time.minute);
        hourAngle = (minuteAngle / 60.0F + time.hour);
        boundsDirty = true;
    }

    /**
     * Reads the context field, so the constructor must assign it first. Bounds are set only when
     * onDraw sees boundsDirty, so replaced drawables need a later updateTime or size change to
     * receive bounds.
     */
    public void setClockImages(int faceRes, int hourRes, int minuteRes, int secondRes ){

        prefs = new SettingsStore(context);

        faceDrawable = ContextCompat.getDrawable(context,faceRes);
        hourHand = ContextCompat.getDrawable(context,hourRes);

        faceResId = faceRes;
        hourResId = hourRes;
        minuteResId = minuteRes;
        secondResId = secondRes;

        if(tintEnabled)
            faceDrawable.setColorFilter(new PorterDuffColorFilter(prefs.getClockColor(), PorterDuff.Mode.MULTIPLY));

        minuteHand = ContextCompat.getDrawable(context,minuteRes);
        secondHand = ContextCompat.getDrawable(context,secondRes);

    }

    public Luko_Analog_Clock(Context context)
    {
        super(context);
        // This constructor leaves the drawables unset, so the view cannot draw until
        // setClockImages is called.
        timeReceiver = new TimeTickReceiver(this);
        this.context = context;
        this.baseWidth = 550;
        this.baseHeight = 550;

    }

    public Luko_Analog_Clock(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public Luko_Analog_Clock(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        timeReceiver = new TimeSetReceiver(this);

        this.context = context;
        setClockImages(R.drawable.clock_body, R.drawable.clock_hour, R.drawable.clock_minute, R.drawable.clock_second);

        time = new Time();

        this.baseWidth = 550;
        this.baseHeight = 550;
    }

    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!this.receiverRegistered)
        {
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            // Passing the view's Handler delivers the broadcasts on the thread that created that
            // Handler.
            getContext().registerReceiver(timeReceiver, filter, null, handler);
        }
        time = new Time();
        updateTime();
        tickTimer.start();
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (this.receiverRegistered)
        {
            tickTimer.cancel();
            getContext().unregisterReceiver(timeReceiver);
            this.receiverRegistered = false;
        }
    }
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        boolean boundsChanged = this.boundsDirty;
        if (boundsChanged)
            this.boundsDirty = false;
        boolean secondChanged = this.secondTicked;
        if (secondChanged)
            this.secondTicked = false;

        Drawable face = this.faceDrawable;
        int faceWidth = face.getIntrinsicWidth();
        // The dial is fixed at 500 with its centre at (250, 250), whatever the measured size.
        int width = 500;
        int faceHeight = face.getIntrinsicHeight();
        int scaled = 0;
        int height = 500;
        float transform = 500;
        int dialSize = 500;
        // faces larger than the 500px dial are scaled down around its centre
        if ((width < faceWidth) || (height < faceHeight))
        {
            scaled = 1;
            width = faceWidth;
            height = faceHeight;
            // A 1000x800 face gives min(500/1000, 500/800) = 0.5. The save below is undone by the
            // final restore when scaled is set.
            transform = Math.min(transform / width, transform / height);
            canvas.save();
            canvas.scale(transform, transform, dialSize / 2.0F, dialSize / 2.0F);
        }
        if (boundsChanged)
        {
            // Centres the face: a 400x300 face gets bounds (50, 100, 450, 400).
            width = faceWidth / 2;
            height = faceHeight / 2;
            face.setBounds(250 - width, 250 - height, width + dialSize / 2, height + dialSize / 2);
        }
        face.draw(canvas);
        // Each hand is drawn between its own save and restore, so one hand's rotation does not
        // carry into the next.
        canvas.save();
        // An hourAngle of 10.258 gives about 307.75 degrees.
        transform = this.hourAngle / 12.0F * 360.0F;
        canvas.rotate(transform, dialSize / 2.0F, dialSize / 2.0F);
        Drawable hourDrawable = this.hourHand;
        if (boundsChanged)
        {
            width = hourDrawable.getIntrinsicWidth() / 2;
            height = hourDrawable.getIntrinsicHeight() / 2;
            hourDrawable.setBounds(250 - width, 250 - height, width + dialSize / 2, height + dialSize / 2);
        }
        hourDrawable.draw(canvas);
        canvas.restore();
        canvas.save();
        // A minuteAngle of 15.5 gives 93 degrees.
        transform = this.minuteAngle / 60.0F * 360.0F;
        canvas.rotate(transform, dialSize / 2.0F, dialSize / 2.0F);
        Drawable minuteDrawable = this.minuteHand;
        if (boundsChanged)
        {
            width = minuteDrawable.getIntrinsicWidth() / 2;
            height = minuteDrawable.getIntrinsicHeight() / 2;
            minuteDrawable.setBounds(250 - width, 250 - height, width + dialSize / 2, height + dialSize / 2);
        }
        minuteDrawable.draw(canvas);
        canvas.restore();

        canvas.save();
        transform = secondAngle;
        canvas.rotate(transform, dialSize / 2.0F, dialSize / 2.0F);
        Drawable secondDrawable = this.secondHand;
        // Gets new bounds on secondTicked rather than boundsDirty, so before the first tick the
        // second hand has empty bounds.
        if(secondChanged)
        {
            width = secondDrawable.getIntrinsicWidth() / 2;
            height = secondDrawable.getIntrinsicHeight() / 2;
            secondDrawable.setBounds(250 - width, 250 - height, width + dialSize / 2, height + dialSize / 2);
        }
        secondDrawable.draw(canvas);
        canvas.restore();


        if (scaled != 0) {
            canvas.restore();
        }
    }

    /**
     * Scales the preferred 550x550 by the smaller of the width and height factors, keeping it
     * square. A width limit of 275 with an unspecified height gives 0.5 and 275x275, and
     * resolveSize then applies the specs.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float heightScale = 1.0F;
        float widthScale = 1.0F;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED spec carries no limit and leaves its factor at 1.
        boolean hasLimit = widthMode != View.MeasureSpec.UNSPECIFIED;
        if (hasLimit)
        {
            int preferred = this.baseWidth;
            if (widthSize < preferred)
                widthScale = (float) widthSize / preferred;
        }
        hasLimit = heightMode != View.MeasureSpec.UNSPECIFIED;
        if (hasLimit)
        {
            int preferred = this.baseHeight;
            if (heightSize < preferred)
                heightScale = (float) heightSize / preferred;
        }
        float scale = Math.min(widthScale, heightScale);
        int width = (int)(scale * this.baseWidth);
        int height = (int)(scale * this.baseHeight);
        width = View.resolveSize(width, widthMeasureSpec);
        height = View.resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        this.boundsDirty = true;
    }
    /**
     * Inner class so it can reach the clock's time, angle and flag fields. onFinish restarts the
     * clock's timer, so ticking continues until onDetachedFromWindow cancels it.
     */
    public class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            tickTimer.start();
        }

        public void onTick(long millisUntilFinished) {
            time.setToNow();
            secondAngle = 6 * time.second;
            secondTicked = true;
            invalidate();

        }
    }
}
