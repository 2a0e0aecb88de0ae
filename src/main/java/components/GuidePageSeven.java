package components;

import rich.alwaysondisplay.app.R;

/** Guide page seven. */
public class GuidePageSeven extends GuidePage {
    public GuidePageSeven() {
        super(R.string.guide_page_seven);
    }
}
