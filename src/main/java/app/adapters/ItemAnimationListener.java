package app.adapters;

import android.view.animation.Animation;

/**
 * Listens to the fade-in of the detail header after a tap; when it ends the grid is bound again.
 */
class ItemAnimationListener implements Animation.AnimationListener {
    final ImageGridAdapter adapter;

    ItemAnimationListener(ImageGridAdapter imageGridAdapter) {
        this.adapter = imageGridAdapter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // All rows are bound again only once the fade-in ends; start and repeat do nothing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
