/*
 * Forwards taps to the overlay fragment's togglePlayPause; the tapped view is not used.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class PlayPauseClickListener implements android.view.View.OnClickListener {

	final OverlayFragment fragment;

	PlayPauseClickListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.togglePlayPause();
	}
}
