/*
 * Maps a size index to a fixed text size, rising from 6 at index 0 to 72 at index 13.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;

public class TextSizeMapper {
    public int getTextSize(Context context, int i) {
        switch (i) {
            case 0:
                return 6;
            case 1:
                return 8;
            case 2:
                return 9;
            case 3:
                return 11;
            case 4:
                return 12;
            case 5:
                return 14;
            case 6:
                return 16;
            case 7:
                return 18;
            case 8:
                return 24;
            case 9:
                return 30;
            case 10:
                return 36;
            case 11:
                return 48;
            case 12:
                return 60;
            case 13:
                return 72;
            // Any index outside 0 to 13, negative ones included, gives 20; for example index 14
            // returns 20 while index 8 returns 24.
            default:
                return 20;
        }
    }
}
