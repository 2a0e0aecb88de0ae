package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Closes the clock style options panel and saves the selected clock theme.
 */
class ClockOptionCloseListener implements View.OnClickListener {

	final Luko_CustomizeClocks clocks;

	ClockOptionCloseListener(Luko_CustomizeClocks clocks) {
		this.clocks = clocks;
	}

	@Override
	public void onClick(View v) {
		// Saves the pending style chosen by the ClockStyle listeners, then closes the panel.
		clocks.settings.setClockType(clocks.themeIndex);
		clocks.themePanel.setVisibility(View.GONE);
		clocks.btnThemePanel.setBackgroundResource(R.drawable.panel_btn_normal);
		clocks.themePanelOpen = false;
	}
}
