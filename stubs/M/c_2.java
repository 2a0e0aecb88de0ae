// Stand-in for an image loader's entry point in the shape of Glide 4 (Glide.with(context)),
// under the shrunk name the project calls: c_2.a/b(context).a() gives a bitmap request.
package M;

import android.content.Context;
import android.graphics.Bitmap;

public class c_2 {

    /** The loader for a context (Glide.with). */
    public static c_2 a(Context context) {
        return new c_2();
    }

    /** Same as {@link #a(Context)}. */
    public static c_2 b(Context context) {
        return a(context);
    }

    /** A request that loads a bitmap (asBitmap). */
    public k_2<Bitmap> a() {
        return new k_2<>();
    }
}
