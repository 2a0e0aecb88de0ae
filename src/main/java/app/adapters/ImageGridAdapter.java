/*
 * Shows app images in a RecyclerView grid, with each cell a quarter of the screen width.
 * onCreateViewHolder inflates a cell, and the holder sizes it and finds its views.
 * onBindViewHolder loads the item's image URL through Glide with center cropping and a
 * placeholder, then attaches an ImageItemClickListener that carries the bound position. That
 * listener reads this adapter's context and items and calls animateView, so these package-visible
 * fields are shared with it.
 */
package app.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;
import models.AppItem;
import rich.alwaysondisplay.app.R;

//main adapter to load images

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    LayoutInflater inflater;
    Context context;
    View itemView;
    /**
     * The constructor replaces this with the caller's list reference, so later changes to that
     * list show only after a notify call.
     */
    ArrayList<AppItem> items = new ArrayList<>();
    private int columnWidth;

    public ImageGridAdapter(Context activity, ArrayList<AppItem> informations) {
        this.context = activity;
        this.items = informations;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * ImageItemClickListener calls this on the detail view's container each time a cell is tapped,
     * replaying grid_item_anim.
     */
    void animateView(View ad)
    {
        Animation an = AnimationUtils.loadAnimation(this.context, R.anim.grid_item_anim);
        an.setAnimationListener(new ItemAnimationListener(this));
        ad.startAnimation(an);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_placeholder);
        // Loading into the holder's ImageView replaces any earlier Glide request on that recycled
        // view, so a stale image never lands in the cell.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(items.get(position).getImageUrl());
        request.apply(options).into(holder.thumbnail);

        // A new listener is made on every bind, so a recycled cell reports the position it was
        // last bound to.
        holder.container.setOnClickListener(new ImageItemClickListener(this,position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently inflated cell stays in this field; each holder keeps its own
        // view.
        itemView = inflater.inflate(R.layout.item_image_app, parent, false);
        return new ImageViewHolder(itemView);
    }

    //Internal holder class for each item view
    class ImageViewHolder extends RecyclerView.ViewHolder {

        //main view holder layout
        FrameLayout container;
        //item image
        ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);

            //each item takes a quarter of the screen width
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // This is the reported space device width (in pixels)
            columnWidth  =  metrics.widthPixels;
            container = (FrameLayout) view.findViewById(R.id.container);
            container.setLayoutParams(new FrameLayout.LayoutParams(columnWidth/4 , FrameLayout.LayoutParams.WRAP_CONTENT));
            thumbnail = (ImageView) view.findViewById(R.id.iv_image);
        }
    }

}
