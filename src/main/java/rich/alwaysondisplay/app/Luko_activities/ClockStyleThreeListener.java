/*
 * Marks the third clock style as chosen. It records index 3 in the customize screen's themeIndex,
 * highlights the third of three button and label pairs, and resets the other two.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rich.alwaysondisplay.app.R;

/**
 * Selects the third digital clock style and updates the highlighted choice UI.
 */
class ClockStyleThreeListener implements View.OnClickListener {

	final Luko_CustomizeClocks clocks;
	final Button buttonOne;
	final Button buttonTwo;
	final Button buttonThree;
	final TextView textOne;
	final TextView textTwo;
	final TextView textThree;

	ClockStyleThreeListener(Luko_CustomizeClocks clocks, Button btnOne, Button btnTwo, Button btnThree,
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
		clocks.themeIndex = 3;
		buttonOne.setBackgroundResource(R.drawable.option_normal);
		buttonTwo.setBackgroundResource(R.drawable.option_normal);
		buttonThree.setBackgroundResource(R.drawable.option_selected);
		// Each click repaints all three pairs, so exactly one stays highlighted whatever was
		// selected before.
		textOne.setTextColor(clocks.getResources().getColor(R.color.unselected_text));
		textTwo.setTextColor(clocks.getResources().getColor(R.color.unselected_text));
		textThree.setTextColor(clocks.getResources().getColor(R.color.selected_text));
	}
}
