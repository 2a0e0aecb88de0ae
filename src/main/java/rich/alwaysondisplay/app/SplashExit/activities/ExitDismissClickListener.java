/*
 * Click handler that dismisses the activity's exitDialog and then closes the whole task with
 * finishAffinity.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.view.View;

class ExitDismissClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitDismissClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        this.activity.finishAffinity();
    }
}
