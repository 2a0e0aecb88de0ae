// Stand-in for Glide 4's RequestBuilder (not served: Glide 4 needs the support AARs). The
// placeholder shows at once; the url's bitmap is read off the main thread and set on the main
// thread; a failed load keeps the placeholder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private RequestOptions options = new RequestOptions();

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final String src = url;
        // Unlike Glide, an earlier load into the same view is not cancelled, and nothing is
        // cached.
        LOADER.execute(() -> {
            try (InputStream in = new URL(src).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    MAIN.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // keeps the placeholder
            }
        });
    }
}
