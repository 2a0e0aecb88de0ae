/*
 * Maps a palette index to a fixed color by parsing a hex string on every call. Indices 0 to 13
 * each have their own entry. Any other value, negatives included, falls through to white, the same
 * color as index 0.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.graphics.Color;

public class ColorPalette {

    public int getColor(Context context, int index) {
        if (index == 0) {
            return Color.parseColor("#ffffff");
        }
        if (index == 1) {
            return Color.parseColor("#df14ed");
        }
        if (index == 2) {
            return Color.parseColor("#FF4081");
        }
        if (index == 3) {
            return Color.parseColor("#0984ed");
        }
        // This is the only eight-digit entry; parseColor reads its first byte as alpha, so this
        // color is partly transparent while all the others are opaque.
        if (index == 4) {
            return Color.parseColor("#d6acabab");
        }
        if (index == 5) {
            return Color.parseColor("#4caf50");
        }
        if (index == 6) {
            return Color.parseColor("#0dca8b");
        }
        if (index == 7) {
            return Color.parseColor("#ca0d5f");
        }
        if (index == 8) {
            return Color.parseColor("#17dade");
        }
        if (index == 9) {
            return Color.parseColor("#694cf1");
        }
        if (index == 10) {
            return Color.parseColor("#ecf14c");
        }
        if (index == 11) {
            return Color.parseColor("#7f8307");
        }
        if (index == 12) {
            return Color.parseColor("#df7b5d");
        }
        if (index == 13) {
            return Color.parseColor("#8c2608");
        } else {
            return Color.parseColor("#ffffff");
        }
    }
}
