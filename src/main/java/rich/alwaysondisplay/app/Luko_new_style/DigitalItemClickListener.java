/*
 * Ties a list item click handler to the digital clock activity. onItemClick has an empty body, so
 * tapping an item changes no state.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class DigitalItemClickListener implements OnItemClickListener {
    final Luko_DigitalClocksActivity activity;

    DigitalItemClickListener(Luko_DigitalClocksActivity digitalSettingsActivity) {
        this.activity = digitalSettingsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
