/*
 * Turns a font index into a Typeface, loading most of them from fixed-name files in the app's
 * assets folder. Each call loads the file again, and the checks run in source order, so the first
 * match wins. Index 26 returns the system default. Any value without a branch, such as -1 or 27,
 * returns the system monospace face.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {
    /**
     * The clock views are styled with the saved font index through this method, so stored values
     * map to a face only within this set of branches.
     */
    public Typeface getTypeface(Context context, int fontId) {
        // Indices 0 and 3 load the same file.
        if (fontId == 0) {
            // createFromAsset throws at runtime if the named file is absent from the assets
            // folder, so each name here must match a packaged file.
            return Typeface.createFromAsset(context.getAssets(), "f2.ttf");
        }
        if (fontId == 1) {
            return Typeface.createFromAsset(context.getAssets(), "digi_biloxi.ttf");
        }
        if (fontId == 2) {
            return Typeface.createFromAsset(context.getAssets(), "f34.ttf");
        }
        if (fontId == 3) {
            return Typeface.createFromAsset(context.getAssets(), "f2.ttf");
        }
        if (fontId == 4) {
            return Typeface.createFromAsset(context.getAssets(), "f3.ttf");
        }
        if (fontId == 5) {
            return Typeface.createFromAsset(context.getAssets(), "f4.ttf");
        }
        if (fontId == 6) {
            return Typeface.createFromAsset(context.getAssets(), "f5.ttf");
        }
        if (fontId == 7) {
            return Typeface.createFromAsset(context.getAssets(), "f8.ttf");
        }
        if (fontId == 8) {
            return Typeface.createFromAsset(context.getAssets(), "f9.ttf");
        }
        if (fontId == 9) {
            return Typeface.createFromAsset(context.getAssets(), "f11.ttf");
        }
        if (fontId == 10) {
            return Typeface.createFromAsset(context.getAssets(), "f12.ttf");
        }
        if (fontId == 11) {
            return Typeface.createFromAsset(context.getAssets(), "f13.ttf");
        }
        if (fontId == 12) {
            return Typeface.createFromAsset(context.getAssets(), "f16.ttf");
        }
        if (fontId == 13) {
            return Typeface.createFromAsset(context.getAssets(), "f18.ttf");
        }
        if (fontId == 14) {
            return Typeface.createFromAsset(context.getAssets(), "f17.ttf");
        }
        if (fontId == 15) {
            return Typeface.createFromAsset(context.getAssets(), "f19.ttf");
        }
        if (fontId == 16) {
            return Typeface.createFromAsset(context.getAssets(), "f21.ttf");
        }
        if (fontId == 25) {
            return Typeface.createFromAsset(context.getAssets(), "f22.ttf");
        }
        if (fontId == 17) {
            return Typeface.createFromAsset(context.getAssets(), "f23.ttf");
        }
        if (fontId == 18) {
            return Typeface.createFromAsset(context.getAssets(), "f26.ttf");
        }
        if (fontId == 19) {
            return Typeface.createFromAsset(context.getAssets(), "f35.ttf");
        }
        if (fontId == 20) {
            return Typeface.createFromAsset(context.getAssets(), "f36.ttf");
        }
        if (fontId == 21) {
            return Typeface.createFromAsset(context.getAssets(), "f37.ttf");
        }
        if (fontId == 22) {
            return Typeface.createFromAsset(context.getAssets(), "f38.ttf");
        }
        if (fontId == 23) {
            return Typeface.createFromAsset(context.getAssets(), "f39.ttf");
        }
        if (fontId == 24) {
            return Typeface.createFromAsset(context.getAssets(), "f40.ttf");
        }
        if (fontId == 25) {
            return Typeface.createFromAsset(context.getAssets(), "f14.ttf");
        }
        // This index returns a built-in face without any asset access.
        if (fontId == 26) {
            return Typeface.DEFAULT;
        } else {
            return Typeface.MONOSPACE;
        }
    }
}
