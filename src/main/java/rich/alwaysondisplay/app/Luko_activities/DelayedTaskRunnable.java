package rich.alwaysondisplay.app.Luko_activities;

import android.util.Log;

import rich.alwaysondisplay.app.Luko_services.Luko_GetNotiService;

/**
 * Runs the notification reload only while the notification service reports running.
 */
class DelayedTaskRunnable implements Runnable {

	final DelayedNotificationReceiver receiver;

	DelayedTaskRunnable(DelayedNotificationReceiver rec) {
		receiver = rec;
	}

	@Override
	public void run() {
		try {
			if (Luko_GetNotiService.isRunning) {
				// throws into the outer catch when the service instance is missing
				Luko_GetNotiService.instance.getClass();
				// Inner catch logs task failures so they never reach the outer handler.
				try {
					receiver.fragment.new NotificationLoadTask().execute();
				} catch (Exception ex) {
					Log.e("tk", "------exeption-----" + ex);
				}
			}
		} catch (Exception error) {
			// Errors pass silently.
		}
	}
}
