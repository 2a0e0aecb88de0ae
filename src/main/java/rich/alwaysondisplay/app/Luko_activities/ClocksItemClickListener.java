/*
 * Forwards each tap on the clock list to confirmSelection on the owning activity, passing only the
 * row position; the view and id are not used.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;
import android.widget.AdapterView;

class ClocksItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final Luko_ClocksListActivity clocksActivity;

	ClocksItemClickListener(Luko_ClocksListActivity activity) {
		clocksActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		clocksActivity.confirmSelection(position);
	}
}
