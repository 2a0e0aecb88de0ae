// Stand-in for an image request in the shape of Glide 4's RequestBuilder: a(url) load,
// a(options) apply, a(imageView) into. The placeholder shows at once; the url's bitmap is read
// off the main thread and set on the main thread; a failed load keeps the placeholder.
package M;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ia.f_2;

public class k_2<T> {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private f_2 options = new f_2();

    public k_2<T> a(String url) {
        this.url = url;
        return this;
    }

    public k_2<T> a(f_2 options) {
        this.options = options;
        return this;
    }

    public void a(final ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final String src = url;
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
