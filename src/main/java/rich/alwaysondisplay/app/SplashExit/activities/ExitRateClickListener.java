/*
 * Rate button handler for ExitActivity: it records isRated in the activity's preferences, opens
 * the store page for this package, and then cancels rateDialog.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ExitRateClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitRateClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.preferences.edit();
        // The flag is written before the store is opened, so it is set even when no store app can
        // take the intent.
        editor.putBoolean("isRated", true);
        editor.apply();
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Runs after the try block, so the dialog closes whether or not the store opened.
        this.activity.rateDialog.cancel();
    }
}
