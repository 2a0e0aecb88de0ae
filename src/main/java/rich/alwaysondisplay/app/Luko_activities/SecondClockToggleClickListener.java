package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Flips the second clock setting; the button takes the off image when turning off and the on image
 * when turning on.
 */
class SecondClockToggleClickListener implements android.view.View.OnClickListener {

	final Luko_CustomizeClocks clocksActivity;

	SecondClockToggleClickListener(Luko_CustomizeClocks activity) {
		clocksActivity = activity;
	}

	@Override
	public void onClick(View view) {
		if (clocksActivity.settings.isClockTwoEnabled()) {
			clocksActivity.btnOption2.setBackgroundResource(R.drawable.off_btn);
			clocksActivity.settings.setClockTwoEnabled(false);
		} else {
			clocksActivity.btnOption2.setBackgroundResource(R.drawable.on_btn);
			clocksActivity.settings.setClockTwoEnabled(true);
		}
	}
}
