/*
 * Handles taps on the overlay's notification list, copying the tapped entry's icon, title and text
 * into the cover image and the two text views.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class AppListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final OverlayFragment fragment;

	AppListItemClickListener(OverlayFragment frag) {
		fragment = frag;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			String packageName = fragment.notifications.get(position).getPackageName();
			// Entries from this fixed package name leave the views unchanged.
			if (!packageName.equals("com.sink.apps.always.on.display.amoled")) {
				// A null icon array throws on its length and lands in the catch before any view is
				// set.
				byte[] iconBytes = fragment.notifications.get(position).getIconBytes();
				fragment.coverImage.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
				fragment.subtitleText.setText(fragment.notifications.get(position).getTitle());
				fragment.timeText.setText(fragment.notifications.get(position).getText());
			}
		} catch (Exception error) {
			// Errors pass silently.
		}
	}
}
