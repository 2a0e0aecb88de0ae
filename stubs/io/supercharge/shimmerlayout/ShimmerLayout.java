// Stand-in for ShimmerLayout (an AAR needing androidx here): a FrameLayout whose
// startShimmerAnimation() starts the shimmer, shown as a repeating fade of its content.
package io.supercharge.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        AlphaAnimation shimmer = new AlphaAnimation(1f, 0.4f);
        shimmer.setDuration(800);
        shimmer.setRepeatMode(Animation.REVERSE);
        shimmer.setRepeatCount(Animation.INFINITE);
        startAnimation(shimmer);
    }
}
