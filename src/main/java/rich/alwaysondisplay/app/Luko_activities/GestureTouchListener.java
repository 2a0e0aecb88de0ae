package rich.alwaysondisplay.app.Luko_activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards raw touch events into the gesture detector for clock display interactions.
 */
class GestureTouchListener implements View.OnTouchListener {

	final ClockDisplayFragment owner;

	GestureTouchListener(ClockDisplayFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Always consumes the event so the gesture detector receives the whole touch sequence.
		owner.gestureDetector.onTouchEvent(event);
		return true;
	}
}
