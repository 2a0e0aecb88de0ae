// Stand-in for Glide 4's entry point (not served: Glide 4 needs the support AARs):
// with(context) gives the request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        // Ignores the context, where Glide ties the manager to that context's lifecycle.
        return new RequestManager();
    }
}
