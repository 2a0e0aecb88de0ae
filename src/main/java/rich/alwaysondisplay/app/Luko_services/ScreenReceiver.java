/*
 * Reacts to screen broadcasts for the overlay service. On screen off, with the battery level above
 * 30 and no call active, it shows the lock activity at once. When a secure lock and the lock delay
 * are both set and the device is not yet locked, it waits for the system lock timeout first.
 * Screen on sets overlayShown, which cancels the effect of any pending delayed launch.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

class ScreenReceiver extends BroadcastReceiver {
    private static final String TAG = "Luko_OverlayService";
    final Luko_OverlayService service;

    ScreenReceiver(Luko_OverlayService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "[onReceive]" + action);
        // The handler binds to the looper of the thread running onReceive, which is the main
        // thread for this registration, so the delayed LockRunnable also runs there.
        Handler handler = new Handler();

        if (action.equals(Intent.ACTION_SCREEN_OFF)  && service.getBatteryLevel() > 30 && !service.settings.isCalling()) {
            service.overlayShown = false;
            if (LockChecker.isSecure(context) && service.settings.isLockDelayEnabled()) {

                KeyguardManager km = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
                boolean locked = km.inKeyguardRestrictedInputMode();


                long lockTime = 500;
                try {
                     // The timeout is in milliseconds. An absent setting yields 0, so the runnable
                     // is posted with no delay, and the 500 default stays only if the read throws.
                     // Example: a value of 5000 runs the runnable five seconds later.
                     lockTime = Settings.Secure.getInt(context.getContentResolver(),
                            "lock_screen_lock_after_timeout", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (locked) {
                    if (!service.overlayShown) {
                        service.showLockIfNeeded(context);
                    }
                } else {
                    // wait until the device locks itself before showing the overlay
                    handler.postDelayed(new LockRunnable(this, context), lockTime);
                }
            } else {

                if (!service.overlayShown)
                {
                service.showLockIfNeeded(context);}

            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {


            service.overlayShown = true;
        }
    }
}
