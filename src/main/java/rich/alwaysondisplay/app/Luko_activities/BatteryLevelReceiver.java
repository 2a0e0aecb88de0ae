/*
 * Updates the overlay from battery broadcasts: it shows the level with a percent sign, stores it
 * in preferences, and may close the overlay.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {

	final OverlayFragment fragment;

	BatteryLevelReceiver(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		fragment.batteryText.setText(String.valueOf(level) + "%");
		fragment.preferences.setBatteryLevel(level);
		// The overlay closes only when the setting is on and the level is below 30, so 29 closes
		// it and 30 does not.
		if (fragment.preferences.isLowBatteryCloseEnabled() && level < 30) {
			fragment.closeOverlay();
		}
	}
}
