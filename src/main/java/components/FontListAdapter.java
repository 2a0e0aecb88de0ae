/*
 * Reuses ClocksAdapter's row recycling and position-based items, then relabels each row and sets
 * the typeface FontHelper gives for that index. For example, row 0 reads "Font 1  12:45".
 */
package components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.ClocksAdapter;
import rich.alwaysondisplay.app.Luko_classes.FontHelper;

/**
 * Lists FontHelper's fonts by index, each sample drawn in its own typeface.
 */
public class FontListAdapter extends ClocksAdapter {

    FontHelper fontHelper = new FontHelper();

    public FontListAdapter(Context context, int count) {
        super(context, count);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText("Font " + (position + 1) + "  12:45");
        // The typeface is set on every bind, since a recycled row still carries the font of its
        // last position.
        view.setTypeface(fontHelper.getTypeface(context, position));
        return view;
    }
}
