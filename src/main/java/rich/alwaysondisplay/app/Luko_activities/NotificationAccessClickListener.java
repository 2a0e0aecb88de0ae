/*
 * Handles the notification option on the clock screen. If the listener service is not running, it
 * opens the system notification-access settings. Otherwise it flips the notification setting and
 * its button image.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.Intent;
import android.view.View;

import rich.alwaysondisplay.app.R;

class NotificationAccessClickListener implements android.view.View.OnClickListener {

	final Luko_CustomizeClocks clocksActivity;

	NotificationAccessClickListener(Luko_CustomizeClocks activity) {
		clocksActivity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!clocksActivity.isNotificationServiceRunning()) {
			clocksActivity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
			// Sets a flag so the activity checks the service again; the setting itself is left
			// unchanged.
			clocksActivity.pendingServiceCheck = true;
		} else {
			if (clocksActivity.settings.isNotificationEnabled()) {
				clocksActivity.settings.setNotificationEnabled(false);
				clocksActivity.btnOption3.setBackgroundResource(R.drawable.off_btn);
			} else {
				clocksActivity.settings.setNotificationEnabled(true);
				clocksActivity.btnOption3.setBackgroundResource(R.drawable.on_btn);
			}
		}
	}
}
