/*
 * Posts an UpdateTimeRunnable to the UI thread every 10 seconds while the fragment is active and
 * attached; the first post happens at once.
 */
package rich.alwaysondisplay.app.Luko_activities;

class RefreshLoopRunnable implements Runnable {

	final OverlayFragment fragment;

	RefreshLoopRunnable(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void run() {
		while (fragment.isActive && fragment.getActivity() != null) {
			try {
				fragment.getActivity().runOnUiThread(new UpdateTimeRunnable(this));
				Thread.sleep(10000L);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
