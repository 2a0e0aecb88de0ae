/*
 * Builds on ClocksAdapter's rows and asks TextSizeMapper for the size at each index; getItem
 * returns that size. Each row shows "Size n" at n sp, so an index mapped to 20 reads "Size 20"
 * drawn at 20 sp.
 */
package components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.ClocksAdapter;
import rich.alwaysondisplay.app.Luko_classes.TextSizeMapper;

/**
 * Lists TextSizeMapper's sizes by index; an item is the size itself, shown at that size.
 */
public class SizeListAdapter extends ClocksAdapter {

    TextSizeMapper sizeMapper = new TextSizeMapper();

    public SizeListAdapter(Context context, int count) {
        super(context, count);
    }

    @Override
    public Object getItem(int position) {
        return sizeMapper.getTextSize(context, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The size is read once and used for both the label and the text size, so the two always
        // agree.
        int size = sizeMapper.getTextSize(context, position);
        view.setText("Size " + size);
        view.setTextSize(size);
        return view;
    }
}
