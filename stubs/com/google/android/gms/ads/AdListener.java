// Stand-in for Google Mobile Ads' AdListener: the callbacks an ad reports to, doing nothing
// unless overridden. The project overrides both the plain and the shrunk names.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** onAdClosed. */
    public void a() {
    }

    /** onAdFailedToLoad under its shrunk name. */
    public void a(int errorCode) {
    }

    /** Called by the stand-in loaders; passes on to {@link #a(int)}. */
    public void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    /** onAdOpened. */
    public void c() {
    }

    /** onAdLoaded. */
    public void d() {
    }

    /** onAdClicked. */
    public void e() {
    }
}
