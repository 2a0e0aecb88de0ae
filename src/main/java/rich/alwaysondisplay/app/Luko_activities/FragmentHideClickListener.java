package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

/**
 * Forwards a tap to skipNext on the fragment.
 */
class FragmentHideClickListener implements android.view.View.OnClickListener {

	final OverlayFragment fragment;

	FragmentHideClickListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.skipNext();
	}
}
