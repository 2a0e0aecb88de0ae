/*
 * Backs a list of count rows labelled Clock 1 to Clock count. Each row's item and id is its own
 * position, so a selection handler gets the clock number minus one.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import rich.alwaysondisplay.app.R;

/**
 * Lists the clock styles by number; the list position is the clock's id.
 */
public class ClocksAdapter extends BaseAdapter {

    protected Context context;
    int count;

    public ClocksAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not a clock object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row or else inflates item_list_text without attaching it. Subclasses
        // cast the result, so the layout's root must be a TextView.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false);
        // The label is one-based: position 0 reads "Clock 1".
        view.setText("Clock " + (position + 1));
        return view;
    }
}
