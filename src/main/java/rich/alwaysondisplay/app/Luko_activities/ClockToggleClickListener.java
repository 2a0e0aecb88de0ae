/*
 * Handles taps on the top-right button of the clock screen and toggles the first clock flag in the
 * activity's settings.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Flips the first clock setting; the button takes the image of the new state.
 */
class ClockToggleClickListener implements android.view.View.OnClickListener {

	final Luko_CustomizeClocks clocksActivity;

	ClockToggleClickListener(Luko_CustomizeClocks activity) {
		clocksActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// The flag is read fresh on each tap, and the image and flag change together, so after
		// each tap the button shows the stored state.
		if (clocksActivity.settings.isClockOneEnabled()) {
			clocksActivity.btnTopRight.setBackgroundResource(R.drawable.off_btn);
			clocksActivity.settings.setClockOneEnabled(false);
		} else {
			clocksActivity.btnTopRight.setBackgroundResource(R.drawable.on_btn);
			clocksActivity.settings.setClockOneEnabled(true);
		}
	}
}
