/*
 * Watches screen on and off broadcasts through a ScreenReceiver and launches the lock activity
 * when the screen turns off. It owns the state the receiver reads. settings is created on each
 * start command, before the receiver is registered. overlayShown is cleared by the receiver on
 * screen off and set on screen on, so a delayed launch can tell the screen came back.
 * getBatteryLevel and showLockIfNeeded are the gates the receiver checks before a launch.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.IBinder;

import rich.alwaysondisplay.app.Luko_activities.Luko_OnLockActivity;
import prefs.SettingsStore;

public class Luko_OverlayService extends Service {

    private BroadcastReceiver screenReceiver = new ScreenReceiver(this);
    boolean overlayShown = false;
    @Override
    public IBinder onBind(Intent intent) {

        return null;

    }

    @Override
    public void onDestroy() {
        unregisterScreenReceiver();
        super.onDestroy();
    }



    SettingsStore settings;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before the registration task runs, so settings is already set when the first
        // screen event reaches the receiver.
        settings = new SettingsStore(this);
        new ReceiverRegistrationTask().execute();
        return super.onStartCommand(intent, flags, startId);
    }

    private class ReceiverRegistrationTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            registerScreenReceiver();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction("example.lockoverlay.action.DEBUG");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }


    private void launchLockActivity(Context context) {
        settings.setLockLaunched(true);
        Intent newIntent = new Intent(context, Luko_OnLockActivity.class);
        // NEW_TASK is needed because the context passed in is not an activity. CLEAR_TOP brings an
        // existing lock activity to the front instead of stacking another one.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(newIntent);
    }



    private void unregisterScreenReceiver() {
        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {
        }
    }
    public float getBatteryLevel() {
        // Passing a null receiver returns the sticky battery broadcast without registering
        // anything. Example: level 45 with scale 100 gives 45.0, which passes the receiver's check
        // of above 30; level 20 gives 20.0, which fails it.
        Intent batteryData = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = batteryData.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryData.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
if (level == -1 || scale == -1 || !settings.isBatteryCheckEnabled()) {
    // no reading, or the check is turned off: report a level above the threshold
    return 50.0f;
        }
else {
    return ((float) level / scale) * 100.0f;
        }
    }

    public void showLockIfNeeded(Context context) {

        // Mode 1 always launches, mode 2 launches only while charging, and every other mode
        // launches only while not charging.
        if (settings.getDisplayMode() == 1 || (settings.getDisplayMode() == 2 ? settings.isCharging() : !settings.isCharging())) {

            launchLockActivity(context);
        }


    }
}
