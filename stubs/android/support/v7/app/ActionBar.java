// Stand-in for the support library's ActionBar (appcompat-v7), forwarding to the platform one.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void d(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled. */
    public void e(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled. */
    public void f(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }
}
