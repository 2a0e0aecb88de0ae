/*
 * Copies the battery level from each battery-changed broadcast into two labels of
 * ClockDisplayFragment as a percentage string.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Updates battery level labels on the fullscreen clock display screen.
 */
class ClockDisplayBatteryReceiver extends BroadcastReceiver {

	final ClockDisplayFragment owner;

	ClockDisplayBatteryReceiver(ClockDisplayFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without a level extra shows "0%"; otherwise the value is written as given,
		// e.g. 57 becomes "57%".
		int level = intent.getIntExtra("level", 0);
		owner.batteryLevelText.setText(String.valueOf(level) + "%");
		owner.batteryPercentText.setText(String.valueOf(level) + "%");
	}
}
