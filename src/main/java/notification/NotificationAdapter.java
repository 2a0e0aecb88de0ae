/*
 * Binds a list of NotiItem to item_notification rows, decoding each entry's icon bytes into a
 * bitmap and setting its title. Count, items and ids come straight from the list it was given.
 * Changes to that list show after notifyDataSetChanged.
 */
package notification;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import rich.alwaysondisplay.app.R;

/**
 * Rows of the overlay's notification list: the icon and the title of each entry.
 */
public class NotificationAdapter extends BaseAdapter {
    /**
     * The caller's list, held by reference rather than copied.
     */
    ArrayList<NotiItem> items;
    LayoutInflater inflater;

    public NotificationAdapter(ArrayList<NotiItem> list, Context context) {
        this.items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_notification, parent, false);
        }
        // The icon is decoded afresh on every bind; bytes BitmapFactory cannot decode also give a
        // null bitmap and so an empty image.
        NotiItem item = items.get(position);
        byte[] icon = item.getIconBytes();
        // Entries without icon bytes keep an empty image.
        ((ImageView) view.findViewById(R.id.noti_icon)).setImageBitmap(icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length));
        ((TextView) view.findViewById(R.id.noti_title)).setText(item.getTitle());
        return view;
    }
}
