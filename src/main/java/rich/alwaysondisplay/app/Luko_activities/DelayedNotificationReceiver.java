/*
 * On any broadcast it receives, waits one second and then runs DelayedTaskRunnable, which may
 * start a notification load in the overlay fragment.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class DelayedNotificationReceiver extends BroadcastReceiver {

	final OverlayFragment fragment;

	DelayedNotificationReceiver(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new Handler().postDelayed(new DelayedTaskRunnable(this), 1000L);
	}
}
