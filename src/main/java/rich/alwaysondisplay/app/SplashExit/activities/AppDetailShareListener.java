/*
 * Click handler that takes the appList entry picked by AppDetailActivity.selectedId, turns its URL
 * into a Uri and starts an ACTION_SEND text intent from that activity.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import config.FontUtils;

/**
 * Shares the selected app's URL as plain text; selectedId must index appList.
 */
class AppDetailShareListener implements View.OnClickListener {
    final AppDetailActivity activity;

    AppDetailShareListener(AppDetailActivity appDetailActivity) {
        this.activity = appDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(FontUtils.appList.get(Integer.parseInt(AppDetailActivity.selectedId)).getAppUrl());
        Log.e("tk", "----" + uri);
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        // FLAG_ACTIVITY_NEW_TASK starts the share target in a task of its own.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra("android.intent.extra.TEXT", "Hey, download this app!/" + uri);
        this.activity.startActivity(sharingIntent);
    }
}
