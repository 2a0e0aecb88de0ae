package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Saves the chosen brightness and closes the brightness panel.
 */
class BrightnessSaveClickListener implements View.OnClickListener {

	final Luko_CustomizeClocks clocks;

	BrightnessSaveClickListener(Luko_CustomizeClocks clocks) {
		this.clocks = clocks;
	}

	@Override
	public void onClick(View v) {
		// Saves the chosen brightness only when the panel is closed, so picks made while it is open
		// are not stored until then.
		clocks.settings.setClockPosition(clocks.brightness);
		// The panel, its button background and the open flag are reset together so they stay in
		// step.
		clocks.brightnessPanel.setVisibility(View.GONE);
		clocks.btnBrightnessPanel.setBackgroundResource(R.drawable.panel_btn_normal);
		clocks.brightnessPanelOpen = false;
	}
}
