/*
 * Refreshes the time on the overlay's current clock: style 0 updates the new-style clock, and any
 * other style value updates the S8 clock.
 */
package rich.alwaysondisplay.app.Luko_activities;

class UpdateTimeRunnable implements Runnable {

	final RefreshLoopRunnable refreshLoop;

	UpdateTimeRunnable(RefreshLoopRunnable refresh) {
		refreshLoop = refresh;
	}

	@Override
	public void run() {
		if (refreshLoop.fragment.preferences.getClockStyle() == 0) {
			refreshLoop.fragment.layoutHelper.getNewStyleClock().updateTime();
		} else {
			refreshLoop.fragment.layoutHelper.getS8Clock().updateTime();
		}
	}
}
