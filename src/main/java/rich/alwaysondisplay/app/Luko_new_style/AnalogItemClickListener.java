/*
 * Ties a list item click handler to the analog clock activity. onItemClick has an empty body, so
 * tapping an item changes no state.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class AnalogItemClickListener implements OnItemClickListener {
    final Luko_AnalogClockActivity activity;

    AnalogItemClickListener(Luko_AnalogClockActivity analogDigitalSettingsActivity) {
        this.activity = analogDigitalSettingsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
