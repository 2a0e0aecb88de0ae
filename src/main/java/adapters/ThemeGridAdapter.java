/*
 * Grid adapter of count colour swatches taken from ColorPalette by index. Each bound cell is
 * painted with its colour and given a ThemeColorClickListener. That listener holds this adapter
 * and the position, and reaches context, palette and screen through them.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import rich.alwaysondisplay.app.Luko_classes.ColorPalette;
import rich.alwaysondisplay.app.R;

/**
 * Colour swatches of ColorPalette for the clock pickers. A tap saves the colour and refreshes the
 * screen given as screen: 1 digital, 2 analog, 3 sidebar.
 */
public class ThemeGridAdapter extends BaseAdapter {
    Context context;
    int count;
    int screen;
    /**
     * One palette per adapter, shared by getItem, getView and every click listener of this grid.
     */
    ColorPalette palette = new ColorPalette();

    public ThemeGridAdapter(Context context, int count, int screen) {
        this.context = context;
        this.count = count;
        this.screen = screen;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the colour int itself, boxed, rather than the position.
        return palette.getColor(context, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_theme_color, parent, false);
        }
        // A recycled cell gets a fresh colour and a fresh listener, so a reused view never keeps
        // the previous position's swatch or tap target.
        view.setBackgroundColor(palette.getColor(context, position));
        view.setOnClickListener(new ThemeColorClickListener(this, position));
        return view;
    }
}
