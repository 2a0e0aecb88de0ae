/*
 * Turns phone-state broadcasts into call lifecycle hooks: onReceive maps the state extra to a
 * TelephonyManager call-state constant and passes it to onCallStateChanged. onCallStateChanged
 * compares that state with the last one seen and picks the ringing, answered, outgoing-started,
 * ended or missed hook. An outgoing-call broadcast only records the dialled number for the
 * off-hook transition that follows. All call state is static, so every receiver instance shares
 * it, and callInProgress exposes part of it.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

public class CallStateReceiver extends BroadcastReceiver {
    /**
     * True from a ringing or off-hook transition until the next idle one; other code can read it
     * without a receiver instance.
     */
    public static boolean callInProgress = false;

    private static Date callStartTime;
    private static boolean isIncomingCall;
    private static String phoneNumber;
    private static int lastCallState = TelephonyManager.CALL_STATE_IDLE;

    // Hooks below are meant to be overridden by subclasses.
    protected void onIncomingCallRinging( Context ctx, String number, Date start)
    {
        throw null;
    }

    protected void onOutgoingCallStarted( Context ctx, String number, Date start)
    {
        throw null;
    }

    protected void onIncomingCallEnded( Context ctx, String number, Date start, Date end)
    {
        throw null;
    }

    protected void onOutgoingCallEnded( Context ctx, String number, Date start, Date end)
    {
        throw null;
    }

    protected void onMissedCall( Context ctx, String number, Date start)
    {
        throw null;
    }

    protected void onIncomingCallAnswered( Context ctx, String number, Date start)
    {
        throw null;
    }

    public void onCallStateChanged( Context context, int state, String number) {
        int previousState = lastCallState;
        // Repeated broadcasts of the same state are ignored, so each hook fires once per real
        // transition.
        if (previousState != state) {
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                if (state != TelephonyManager.CALL_STATE_RINGING) {
                    if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        // Off-hook straight after ringing means an incoming call was answered, and
                        // off-hook from idle means an outgoing call started. callStartTime is
                        // reset in both cases, so an answered call's end time is measured from
                        // answering, not from ringing.
                        if (previousState != TelephonyManager.CALL_STATE_RINGING) {
                            isIncomingCall = false;
                            callStartTime = new Date();
                            onOutgoingCallStarted(context, phoneNumber, callStartTime);
                        } else {
                            isIncomingCall = true;
                            callStartTime = new Date();
                            onIncomingCallAnswered(context, phoneNumber, callStartTime);
                        }
                        callInProgress = true;
                    }
                } else {
                    isIncomingCall = true;
                    callStartTime = new Date();
                    // Only this branch uses the number argument; every other hook gets the number
                    // stored here or by the outgoing-call broadcast.
                    phoneNumber = number;
                    callInProgress = true;
                    onIncomingCallRinging(context, number, callStartTime);
                }
            } else {
                callInProgress = false;
                // Idle right after ringing, with no off-hook between, is a missed call; otherwise
                // isIncomingCall decides which end hook runs. For example, ringing then off-hook
                // then idle ends an incoming call.
                if (previousState != TelephonyManager.CALL_STATE_RINGING) {
                    if (!isIncomingCall) {
                        onOutgoingCallEnded(context, phoneNumber, callStartTime, new Date());
                    } else {
                        onIncomingCallEnded(context, phoneNumber, callStartTime, new Date());
                    }
                } else {
                    onMissedCall(context, phoneNumber, callStartTime);
                }
            }
            lastCallState = state;
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent)
    {
        // Stays idle for EXTRA_STATE_IDLE or any unrecognised state string.
        int callState = TelephonyManager.CALL_STATE_IDLE;
        // The outgoing-call broadcast carries no state extra, so this branch only stores the
        // dialled number and does not call onCallStateChanged.
        if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL"))
        {
            // Outgoing call
            phoneNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");

        }
        else
        {
            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if(!stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE))
            {
                if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    callState = TelephonyManager.CALL_STATE_OFFHOOK;
                } else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    callState = TelephonyManager.CALL_STATE_RINGING;
                }
            }
            onCallStateChanged(ctx, callState, number);
        }


    }
}
