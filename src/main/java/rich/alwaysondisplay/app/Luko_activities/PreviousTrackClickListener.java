/*
 * Forwards taps to the overlay fragment's skipPrevious; the tapped view is not used.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class PreviousTrackClickListener implements android.view.View.OnClickListener {

	final OverlayFragment fragment;

	PreviousTrackClickListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.skipPrevious();
	}
}
