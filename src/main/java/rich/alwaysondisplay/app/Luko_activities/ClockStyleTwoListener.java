/*
 * Marks the second clock style as chosen. It records index 2 in the customize screen's themeIndex,
 * highlights the middle button and label pair, and resets the other two.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rich.alwaysondisplay.app.R;

/**
 * Selects the second digital clock style and updates the highlighted choice UI.
 */
class ClockStyleTwoListener implements View.OnClickListener {

	final Luko_CustomizeClocks clocks;
	final Button buttonOne;
	final Button buttonTwo;
	final Button buttonThree;
	final TextView textOne;
	final TextView textTwo;
	final TextView textThree;

	ClockStyleTwoListener(Luko_CustomizeClocks clocks, Button btnOne, Button btnTwo, Button btnThree,
			TextView txtOne, TextView txtTwo, TextView txtThree) {
		this.clocks = clocks;
		this.buttonOne = btnOne;
		this.buttonTwo = btnTwo;
		this.buttonThree = btnThree;
		this.textOne = txtOne;
		this.textTwo = txtTwo;
		this.textThree = txtThree;
	}

	@Override
	public void onClick(View v) {
		// Held only in memory here; ClockOptionCloseListener saves themeIndex with setClockType
		// when the panel is closed.
		clocks.themeIndex = 2;
		buttonOne.setBackgroundResource(R.drawable.option_normal);
		buttonTwo.setBackgroundResource(R.drawable.option_selected);
		buttonThree.setBackgroundResource(R.drawable.option_normal);
		// Each click repaints all three pairs, so exactly one stays highlighted whatever was
		// selected before.
		textOne.setTextColor(clocks.getResources().getColor(R.color.unselected_text));
		textTwo.setTextColor(clocks.getResources().getColor(R.color.selected_text));
		textThree.setTextColor(clocks.getResources().getColor(R.color.unselected_text));
	}
}
