package rich.alwaysondisplay.app.Luko_activities;

import android.content.Intent;
import android.view.View;

class MenuButtonClickListener implements View.OnClickListener {

    final Luko_FirstActivity activity;

    MenuButtonClickListener(Luko_FirstActivity activity) {
        this.activity = activity;
    }

    // Save the flag, open the guide screen and close this one
    @Override
    public void onClick(View v) {
        // Set before the guide is started, so a failing start still leaves the guide marked seen.
        activity.settings.setGuideSeen(true);
        activity.startActivity(new Intent(activity, Luko_GuideActivity.class));
        // finish drops this screen from the back stack, so pressing back from the guide does not
        // return here.
        activity.finish();
    }
}
