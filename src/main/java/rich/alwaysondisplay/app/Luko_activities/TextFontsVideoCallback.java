/*
 * Video lifecycle callback whose only override, onVideoEnd, just calls the superclass, so every
 * event gets the base behaviour.
 */
package rich.alwaysondisplay.app.Luko_activities;

/**
 * Ad callback that keeps the default behaviour.
 */
class TextFontsVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

	final Luko_TextFontsActivity activity;

	TextFontsVideoCallback(Luko_TextFontsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}
}
