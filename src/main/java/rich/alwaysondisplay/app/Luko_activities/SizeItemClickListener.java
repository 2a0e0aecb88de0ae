/*
 * The adapter's items must be Integer values, because each tapped item is cast to Integer before
 * it becomes the font size.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Size list handler that stores the tapped size and closes the dialog.
 */
class SizeItemClickListener implements AdapterView.OnItemClickListener {
    SizeItemClickListener(Luko_TextFontsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final Luko_TextFontsActivity activity;
    final Dialog dialog;

    public void onItemClick(AdapterView<?> parent, View view, int position, long listView) {
        // A non-Integer item would throw ClassCastException here and leave the dialog open.
        activity.settings.setFontSize((Integer) parent.getItemAtPosition(position));
        // The size is saved before dismissal, so it is stored even though the list closes at once.
        dialog.dismiss();
    }
}
