/*
 * On each click, flips the stored notification display flag and its switch image, but only while
 * the notification listener service is running. Otherwise it opens the notification access
 * settings and sets pendingServiceCheck on the customize screen.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.Intent;
import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Toggles notification display when permission is already granted; otherwise opens settings.
 */
class NotificationToggleListener implements View.OnClickListener {

	final Luko_CustomizeClocks clocks;

	NotificationToggleListener(Luko_CustomizeClocks clocks) {
		this.clocks = clocks;
	}

	@Override
	public void onClick(View v) {
		if (!clocks.isNotificationServiceRunning()) {
			Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
			clocks.startActivity(intent);
			clocks.pendingServiceCheck = true;
			return;
		}

		// Flips the stored value: enabled becomes disabled with the switch_off image, and disabled
		// becomes enabled with switch_on.
		if (clocks.settings.isNotificationsEnabled()) {
			clocks.settings.setNotificationsEnabled(false);
			clocks.btnOption4.setBackgroundResource(R.drawable.switch_off);
		} else {
			clocks.settings.setNotificationsEnabled(true);
			clocks.btnOption4.setBackgroundResource(R.drawable.switch_on);
		}
	}
}
