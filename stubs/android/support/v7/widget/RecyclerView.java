// Stand-in for recyclerview-v7's RecyclerView: a scrolling list that creates and binds one item
// view per adapter item (no recycling), laid out as its LinearLayoutManager says, and binds
// again on notifyDataSetChanged.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    private final LinearLayout list;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        removeAllViews();
        if (list.getParent() != null) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        list.setOrientation(layout.orientation);
        FrameLayout scroller = layout.orientation == LinearLayoutManager.HORIZONTAL
                ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(list);
        addView(scroller);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        holders.clear();
        list.removeAllViews();
        if (adapter != null) {
            adapter.owner = this;
            // Binds every item at once, where RecyclerView binds only the visible ones on its next
            // layout pass.
            bindAll();
        }
    }

    /** Makes item views up to the adapter's count, drops the extra ones and binds each. */
    void bindAll() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            list.removeViewAt(holders.size());
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
                list.addView(holder.itemView);
            }
            adapter.bind(holders.get(i), i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @SuppressWarnings("unchecked")
        void bind(ViewHolder holder, int position) {
            holder.position = position;
            onBindViewHolder((VH) holder, position);
        }

        /** Binds every item view of the list showing this adapter again. */
        public final void notifyDataSetChanged() {
            if (owner != null) {
                // Rebinds at once, where RecyclerView waits for its next layout pass.
                owner.bindAll();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound to. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
