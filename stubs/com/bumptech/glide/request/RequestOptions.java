// Stand-in for Glide 4's RequestOptions (not served: Glide 4 needs the support AARs).
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public boolean centerCrop;

    public RequestOptions centerCrop() {
        // Only a flag here; Glide's centerCrop crops the bitmap itself.
        centerCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }
}
