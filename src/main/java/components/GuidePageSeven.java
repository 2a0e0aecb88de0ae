/*
 * Last guide page: it shows the guide_page_seven text through GuidePage. It also makes the whole
 * page clickable, starting Luko_PermissionActivity from the hosting activity.
 */
package components;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rich.alwaysondisplay.app.Luko_activities.Luko_PermissionActivity;
import rich.alwaysondisplay.app.R;

/** Guide page seven, the last: a tap hands on to the notification permission screen. */
public class GuidePageSeven extends GuidePage {
    public GuidePageSeven() {
        super(R.string.guide_page_seven);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = super.onCreateView(inflater, container, savedInstanceState);
        // The listener sits on the page's root view, so a tap anywhere on the text opens the
        // permission screen.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() supplies the context for the intent; the page must still be
                // attached when tapped.
                startActivity(new Intent(getActivity(), Luko_PermissionActivity.class));
            }
        });
        return page;
    }
}
