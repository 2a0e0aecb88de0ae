/*
 * Tracks whether a phone call is in progress by writing an in-call flag through SettingsStore. The
 * flag is set true when an incoming call rings or an outgoing one starts, and false when either
 * ends or a call is missed. Answering leaves the flag as ringing set it.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;

import java.util.Date;

import prefs.SettingsStore;

public class  Luko_CallReceiver
        extends CallStateReceiver
{
    /**
     * Rebuilt from the callback's context on every event rather than kept between events.
     */
    SettingsStore settings;

    @Override
    protected void onIncomingCallAnswered(Context ctx, String number,
            Date start)
    {

    }

    @Override
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end)
    {
        settings = new SettingsStore(ctx);
        settings.setInCall(false);
    }

    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end)
    {
        settings = new SettingsStore(ctx);
        settings.setInCall(false);

    }

    @Override
    protected void onIncomingCallRinging(Context ctx, String number, Date start)
    {
        settings = new SettingsStore(ctx);
        settings.setInCall(true);

    }

    @Override
    protected void onMissedCall(Context ctx, String number, Date start)
    {
        settings = new SettingsStore(ctx);
        settings.setInCall(false);
    }

    @Override
    protected void onOutgoingCallStarted(Context ctx, String number, Date start)
    {
        settings = new SettingsStore(ctx);
        settings.setInCall(true);

    }
}
