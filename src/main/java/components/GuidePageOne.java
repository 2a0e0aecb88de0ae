/*
 * Guide page whose text is the guide_page_one string, shown through GuidePage's layout.
 */
package components;

import rich.alwaysondisplay.app.R;

/** Guide page one. */
public class GuidePageOne extends GuidePage {
    public GuidePageOne() {
        super(R.string.guide_page_one);
    }
}
