// Stand-in for the later support-v4 ContextCompat (not in r7).
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        // Needs API 21; the library also covers older levels.
        return context.getDrawable(id);
    }
}
