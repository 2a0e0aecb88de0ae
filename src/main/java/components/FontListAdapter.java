package components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_classes.FontHelper;

/**
 * Lists FontHelper's fonts by index, each sample drawn in its own typeface.
 */
public class FontListAdapter extends BaseAdapter {

    Context context;
    int count;
    FontHelper fontHelper = new FontHelper();

    public FontListAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false);
        view.setText("Font " + (position + 1) + "  12:45");
        view.setTypeface(fontHelper.getTypeface(context, position));
        return view;
    }
}
