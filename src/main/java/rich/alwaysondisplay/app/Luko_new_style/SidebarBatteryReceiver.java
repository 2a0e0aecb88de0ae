/*
 * Shows each battery level broadcast as a percentage in two text views of the sidebar clock
 * activity.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SidebarBatteryReceiver extends BroadcastReceiver {
    final Luko_SidebarClockActivity activity;

    SidebarBatteryReceiver(Luko_SidebarClockActivity sideBarActivity) {
        this.activity = sideBarActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the level extra, which falls back to 0 when absent, with no scaling; for example,
        // a level of 57 becomes "57%" in both textOne and textTwo.
        int intExtra = intent.getIntExtra("level", 0);
        this.activity.textOne.setText(String.valueOf(intExtra) + "%");
        this.activity.textTwo.setText(String.valueOf(intExtra) + "%");
    }
}
