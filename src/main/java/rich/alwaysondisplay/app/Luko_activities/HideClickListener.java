/*
 * Keeps the view, the icon and the activity's brightnessPanelOpen flag in step, so code that
 * checks the flag sees the panel as closed.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Closes the brightness panel and resets its toggle icon.
 */
class HideClickListener implements android.view.View.OnClickListener {

	final Luko_CustomizeClocks clocksActivity;

	HideClickListener(Luko_CustomizeClocks activity) {
		clocksActivity = activity;
	}

	@Override
	public void onClick(View view) {
		clocksActivity.brightnessPanel.setVisibility(View.GONE);
		clocksActivity.btnBrightnessPanel.setBackgroundResource(R.drawable.edit_icon);
		clocksActivity.brightnessPanelOpen = false;
	}
}
