package components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_classes.TextSizeMapper;

/**
 * Lists TextSizeMapper's sizes by index; an item is the size itself, shown at that size.
 */
public class SizeListAdapter extends BaseAdapter {

    Context context;
    int count;
    TextSizeMapper sizeMapper = new TextSizeMapper();

    public SizeListAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return sizeMapper.getTextSize(context, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false);
        int size = sizeMapper.getTextSize(context, position);
        view.setText("Size " + size);
        view.setTextSize(size);
        return view;
    }
}
