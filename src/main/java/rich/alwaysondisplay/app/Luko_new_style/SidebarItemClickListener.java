/*
 * Ties a list item click handler to the sidebar clock activity. Its empty body means item taps
 * change no state.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SidebarItemClickListener implements OnItemClickListener {
    final Luko_SidebarClockActivity activity;

    SidebarItemClickListener(Luko_SidebarClockActivity sideBarActivity) {
        this.activity = sideBarActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
