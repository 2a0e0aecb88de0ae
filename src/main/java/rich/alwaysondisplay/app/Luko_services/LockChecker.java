/*
 * Reports whether the device has a secure lock, and picks the check by API level. From API 23 it
 * asks KeyguardManager.isDeviceSecure. Below that it accepts either the legacy pattern-lock
 * setting or a secure keyguard. ScreenReceiver uses the answer to decide whether to wait for the
 * device to lock itself.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class LockChecker {
    public static boolean isSecure(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isDeviceSecure(context);
        } else {
            return isPatternLockEnabled(context) || isKeyguardSecure(context);
        }
    }

    public static boolean isKeyguardSecure(Context context) {
        KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.isKeyguardSecure();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean isDeviceSecure(Context context) {
        KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.isDeviceSecure();
    }

    private static boolean isPatternLockEnabled(Context context) {
        try {
            // A missing setting counts as no pattern lock, so on such devices the answer rests on
            // isKeyguardSecure alone.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCK_PATTERN_ENABLED) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

}
