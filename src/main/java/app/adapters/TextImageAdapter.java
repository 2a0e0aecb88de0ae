/*
 * Shows app items as titled image tiles in a RecyclerView, with each tile a third of the screen
 * width and a quarter of its height. The holder constructor finds its views, applies the FontUtils
 * typeface, sizes the tile and attaches a TextStoreClickListener. onBindViewHolder then fills in
 * the item's name and loads its image URL through Glide with center cropping and a placeholder.
 * The listener reads this adapter's context and items only when tapped, so the list must still
 * hold the tapped item then.
 */
package app.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;
import models.AppItem;
import rich.alwaysondisplay.app.R;
import config.FontUtils;

public class TextImageAdapter extends RecyclerView.Adapter<TextImageAdapter.TextImageViewHolder> {

    LayoutInflater inflater;
    View itemView;

    ArrayList<AppItem> items = new ArrayList<>();
    Context context;
    /**
     * All holders share this field, and each holder constructor overwrites it with its own tile,
     * so it points only at the last tile made.
     */
    PercentRelativeLayout container;
    private int columnWidth;
    private int screenHeight;

    public TextImageAdapter(Context activity, ArrayList<AppItem> inf) {
        this.context = activity;
        // Keeps the caller's list reference rather than a copy.
        this.items = inf;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(TextImageViewHolder holder, int position) {
        // This runs on every bind, so a recycled holder shows the name of its new item.
        holder.titleView.setText(this.items.get(position).getName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_placeholder);
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(this.items.get(position).getImageUrl());
        request.apply(options).into(holder.thumbnail);


    }

    @Override
    public TextImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = inflater.inflate(R.layout.item_text_app, parent, false);
        return new TextImageViewHolder(itemView);
    }

    //Internal holder class for each item view
    class TextImageViewHolder extends RecyclerView.ViewHolder {

        //main view holder layout

        FrameLayout clickArea;
        TextView titleView;
        ImageView thumbnail;

        public TextImageViewHolder(View view) {
            super(view);


            //item size is derived from the screen size
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // This is the reported space device width (in pixels)
            columnWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            // The listener goes on this click area rather than the whole item view, and it is made
            // once per holder, so it looks up the position at tap time.
            clickArea = (FrameLayout) view.findViewById(R.id.common_titled_image_click_area_container);
            titleView = (TextView) view.findViewById(R.id.common_titled_exit_item_title);
            titleView.setTypeface(FontUtils.getTypeface(context));
            // A marquee TextView scrolls only while it is selected, so this lets long names scroll
            // if the layout uses marquee ellipsizing.
            titleView.setSelected(true);
            thumbnail = (ImageView) view.findViewById(R.id.iv_image);
            container = (PercentRelativeLayout) view.findViewById(R.id.common_titled_image_container);
            // On a 1080 x 1920 px screen the tile is 360 x 480 px, and integer division drops any
            // remainder.
            container.setLayoutParams(new PercentRelativeLayout.LayoutParams(columnWidth / 3, screenHeight / 4));
            //on click event
            clickArea.setOnClickListener(new TextStoreClickListener(this,TextImageAdapter.this));
        }

    }
}
