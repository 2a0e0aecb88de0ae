/*
 * Feeds every touch on the view to the overlay's gesture detector.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements android.view.View.OnTouchListener {

	final OverlayFragment fragment;

	FragmentTouchListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		fragment.gestureDetector.onTouchEvent(event);
		// Returning true consumes the down event, so the later move and up events keep arriving.
		return true;
	}
}
