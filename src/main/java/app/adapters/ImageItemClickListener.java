/*
 * Handles a tap on a grid cell by copying the chosen item into AppDetailActivity's static fields.
 * It stores the position as selectedId, animates adContainer, loads the image into mainImage and
 * puts the name in titleView. It then has the adapter rebind every cell.
 */
package app.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import rich.alwaysondisplay.app.SplashExit.activities.AppDetailActivity;
import rich.alwaysondisplay.app.R;

//Image click listener
class ImageItemClickListener implements View.OnClickListener {

    //position of image in list
    final int position;
    /**
     * Gives access to the adapter's context, its items and animateView.
     */
    final ImageGridAdapter adapter ;

    ImageItemClickListener(ImageGridAdapter ad, final int position) {
       this.adapter = ad ;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppDetailActivity.selectedId = String.valueOf(this.position);
        adapter.animateView(AppDetailActivity.adContainer);

        //show the selected image in the detail view
        RequestBuilder<Bitmap> request = Glide.with(adapter.context).asBitmap();
        request.load(adapter.items.get(this.position).getImageUrl());
        request.apply(new RequestOptions().centerCrop().placeholder(R.mipmap.app_placeholder))
                .into(AppDetailActivity.mainImage);

        AppDetailActivity.titleView.setText(adapter.items.get(this.position).getName());
        // Rebinds all visible cells, which also gives each cell a fresh listener.
        adapter.notifyDataSetChanged();
    }
}
