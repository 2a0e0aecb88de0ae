/*
 * Base fragment for the guide pages. Each subclass passes a string resource id, and onCreateView
 * inflates fragment_guide_page, whose root must be a TextView, and sets that text.
 */
package components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rich.alwaysondisplay.app.R;

/**
 * One page of the guide: the shared page layout showing the page's text.
 */
public abstract class GuidePage extends Fragment {

    final int textId;

    GuidePage(int textId) {
        this.textId = textId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        TextView page = (TextView) inflater.inflate(R.layout.fragment_guide_page, container, false);
        page.setText(textId);
        return page;
    }
}
