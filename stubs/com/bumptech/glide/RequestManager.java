// Stand-in for Glide 4's RequestManager (not served: Glide 4 needs the support AARs):
// asBitmap() gives a bitmap request.
package com.bumptech.glide;

import android.graphics.Bitmap;

public class RequestManager {

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }
}
