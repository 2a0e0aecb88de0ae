// Stand-in for the Facebook Audience Network's AdChoicesView: a plain frame where a native ad's
// AdChoices mark would go.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
