/*
 * Shows app items as titled image tiles in a RecyclerView, with each tile a third of the screen
 * width and a quarter of its height. Each holder finds its views once, applies the FontUtils
 * typeface, sizes its tile and attaches a TitledStoreClickListener. onBindViewHolder then sets the
 * name and loads the image URL through Glide with center cropping and a placeholder. The listener
 * uses this adapter's context and items at tap time, so the list must still hold the tapped item
 * then.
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

public class TitledImageAdapter extends RecyclerView.Adapter<TitledImageAdapter.TitledViewHolder>
{

    LayoutInflater inflater;
    View itemView;
    Context context;
    /**
     * The constructor replaces this with the caller's list reference, and no copy is made.
     */
    ArrayList<AppItem> items = new ArrayList<>();
    /**
     * Every holder constructor writes this and reads it right away, so its value is always the
     * current display width.
     */
    private int columnWidth;

    public TitledImageAdapter(Context activity, ArrayList<AppItem> inf) {
        this.context = activity;
        this.items = inf;
        inflater = LayoutInflater.from(activity);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(final TitledViewHolder holder, final int position) {
        // This runs on every bind, so a recycled holder shows its new item's name and image.
        holder.titleView.setText(items.get(position).getName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_placeholder);
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(items.get(position).getImageUrl());
        request.apply(options).into(holder.thumbnail);
    }

    @Override
    public TitledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = inflater.inflate(R.layout.item_titled_app, parent, false);
        return new TitledViewHolder(itemView);
    }


    //Internal holder class for each item view
    class TitledViewHolder extends RecyclerView.ViewHolder {

        //main view holder layout
        private final PercentRelativeLayout container;
        TextView titleView;
        FrameLayout clickArea;
        ImageView thumbnail;
        /**
         * Unlike columnWidth, each holder keeps its own height, and it is set once in the
         * constructor.
         */
        private final int screenHeight;


        public TitledViewHolder(View view) {
            super(view);


            //item size is derived from the screen size
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // This is the reported space device width (in pixels)
            columnWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            titleView = (TextView)view.findViewById(R.id.common_titled_exit_item_title);
            titleView.setTypeface(FontUtils.getTypeface(context));
            // A marquee TextView scrolls only while it is selected, so this lets long names scroll
            // if the layout sets marquee.
            titleView.setSelected(true);
            container = (PercentRelativeLayout) view.findViewById(R.id.common_titled_image_container);
            // On a 1080 x 1920 px screen the tile is 360 x 480 px, and integer division drops any
            // remainder.
            container.setLayoutParams(new PercentRelativeLayout.LayoutParams(columnWidth/3 , screenHeight/4));
            thumbnail = (ImageView) view.findViewById(R.id.iv_image);
            // The listener is made once per holder and reads the adapter position only on tap, so
            // rebinding needs no new listener.
            clickArea = (FrameLayout) view.findViewById(R.id.common_titled_image_click_area_container);
            //on click event
            clickArea.setOnClickListener(new TitledStoreClickListener(this,TitledImageAdapter.this));
        }
    }

}
