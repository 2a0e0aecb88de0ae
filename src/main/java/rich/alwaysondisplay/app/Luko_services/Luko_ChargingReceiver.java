/*
 * Records the charging state from power connect and disconnect broadcasts. When auto-hide is on,
 * it closes the open lock activity once the new state no longer matches the display mode. Mode 3
 * hides on connect and mode 2 hides on disconnect. This mirrors showLockIfNeeded, which shows mode
 * 2 only while charging and any mode other than 1 or 2 only while not charging.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rich.alwaysondisplay.app.Luko_activities.Luko_OnLockActivity;
import prefs.SettingsStore;

public class Luko_ChargingReceiver extends BroadcastReceiver {
    SettingsStore settings;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        settings = new SettingsStore(context);
        try {
            if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {

                settings.setCharging(true);

                    if (settings.getDisplayMode() == 3 && settings.isAutoHideEnabled() && Luko_OnLockActivity.getInstance() != null) {
                        Luko_OnLockActivity.getInstance().hideOverlay();
                    }


            } else if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {

                settings.setCharging(false);

                    if (settings.getDisplayMode() == 2 && settings.isAutoHideEnabled() && Luko_OnLockActivity.getInstance() != null) {
                        Luko_OnLockActivity.getInstance().hideOverlay();
                    }

            }
        }catch (Exception e){

        }

    }
}
