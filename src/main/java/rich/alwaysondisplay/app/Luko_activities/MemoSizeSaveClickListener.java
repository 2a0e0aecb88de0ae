/*
 * Click listener that commits Luko_MemoActivity.textSize to settings and closes panelOne,
 * resetting its toggle button.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.view.View;

import rich.alwaysondisplay.app.R;

class MemoSizeSaveClickListener implements View.OnClickListener {

    final Luko_MemoActivity activity;

    MemoSizeSaveClickListener(Luko_MemoActivity activity) {
        this.activity = activity;
    }

    // Save the text size and hide the panel
    @Override
    public void onClick(View v) {
        activity.settings.setTextSize(activity.textSize);
        activity.panelOne.setVisibility(View.GONE);
        // The drawable and panelOneOpen are reset together with the visibility, keeping the
        // activity's open flag in step with the hidden panel.
        activity.toggleButtonOne.setBackgroundResource(R.drawable.panel_btn_normal);
        activity.panelOneOpen = false;
    }
}
