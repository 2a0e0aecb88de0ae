// Stand-in for recyclerview-v7's LinearLayoutManager: the orientation a RecyclerView lays its
// item views out in.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    final int orientation;

    /** Reversed layouts are not supported; the project passes false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
