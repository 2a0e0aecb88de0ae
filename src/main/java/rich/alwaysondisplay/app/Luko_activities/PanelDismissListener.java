package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

/**
 * Dismisses the clock style panel and restores the toggle button appearance.
 */
class PanelDismissListener implements View.OnClickListener {

	final Luko_CustomizeClocks clocks;

	PanelDismissListener(Luko_CustomizeClocks clocks) {
		this.clocks = clocks;
	}

	@Override
	public void onClick(View v) {
		// Closes the panel without saving, so a pending style choice is not stored.
		clocks.themePanel.setVisibility(View.GONE);
		clocks.btnThemePanel.setBackgroundResource(R.drawable.panel_btn_normal);
		clocks.themePanelOpen = false;
	}
}
