/*
 * Click handler for FirstSplashActivity that picks between the in-app detail screen and an
 * external link.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Intent;
import android.view.View;

import config.FontUtils;

class FirstSplashClickListener implements View.OnClickListener {
    final FirstSplashActivity activity;

    FirstSplashClickListener(FirstSplashActivity firstSplashActivity) {
        this.activity = firstSplashActivity;
    }

    @Override
    public void onClick(View v) {
        // A non-empty splashApps list opens AppDetailActivity; an empty one falls back to the
        // activity's openAppLink.
        if (FontUtils.splashApps.size() > 0) {
            this.activity.startActivity(new Intent(this.activity, AppDetailActivity.class));
        } else {
            this.activity.openAppLink();
        }
    }
}
