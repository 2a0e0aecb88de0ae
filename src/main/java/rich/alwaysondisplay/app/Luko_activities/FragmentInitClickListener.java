package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Forwards a tap to togglePlayPause on the fragment.
 */
class FragmentInitClickListener implements android.view.View.OnClickListener {

	final OverlayFragment fragment;

	FragmentInitClickListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.togglePlayPause();
	}
}
