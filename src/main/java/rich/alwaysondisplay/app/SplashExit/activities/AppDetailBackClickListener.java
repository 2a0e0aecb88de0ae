/*
 * Click handler that makes a view act like the back key by calling onBackPressed on the
 * AppDetailActivity it was built with.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.view.View;

class AppDetailBackClickListener implements View.OnClickListener {
    final AppDetailActivity activity;

    AppDetailBackClickListener(AppDetailActivity appDetailActivity) {
        this.activity = appDetailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
