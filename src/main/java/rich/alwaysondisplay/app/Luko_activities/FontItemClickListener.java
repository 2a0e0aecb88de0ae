/*
 * Handles a tap in the font list by storing the row position both as the font index and as the
 * digital clock's requiredMode, then closing the dialog.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import rich.alwaysondisplay.app.Luko_new_style.Luko_DigitalClocksActivity;

/**
 * Saves the tapped font and digital-clock rendering mode, then closes the dialog.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {

	final Luko_TextFontsActivity activity;
	final Dialog dialog;

	FontItemClickListener(Luko_TextFontsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position itself is stored, so the order of the list defines which font each
		// index stands for.
		activity.settings.setFontIndex(position);
		// requiredMode is static, so the choice is seen by every Luko_DigitalClocksActivity
		// without being passed along.
		Luko_DigitalClocksActivity.requiredMode = position;
		dialog.dismiss();
	}
}
