/*
 * Sends the user to the system screen where notification access is granted, by starting the
 * notification listener settings action from the permission activity.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system Notification Access settings screen.
 */
class NotificationSettingsListener implements View.OnClickListener {

	final Luko_PermissionActivity activity;

	NotificationSettingsListener(Luko_PermissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
		activity.startActivity(intent);
	}
}
