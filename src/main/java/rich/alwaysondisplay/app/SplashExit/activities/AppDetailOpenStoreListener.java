package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import config.FontUtils;

/**
 * Opens the URL of the selected appList entry. selectedId must parse as an integer index into
 * appList; otherwise the parse or get throws, and only ActivityNotFoundException is caught.
 */
class AppDetailOpenStoreListener implements View.OnClickListener {
    final AppDetailActivity activity;

    AppDetailOpenStoreListener(AppDetailActivity appDetailActivity) {
        this.activity = appDetailActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(FontUtils.appList.get(Integer.parseInt(AppDetailActivity.selectedId)).getAppUrl())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
