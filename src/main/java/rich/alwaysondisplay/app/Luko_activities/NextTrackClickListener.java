/*
 * Forwards taps to the overlay fragment's skipNext and does nothing else.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

class NextTrackClickListener implements android.view.View.OnClickListener {

	final OverlayFragment fragment;

	NextTrackClickListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.skipNext();
	}
}
