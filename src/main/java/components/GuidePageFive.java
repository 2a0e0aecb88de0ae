/*
 * Guide page whose text is the guide_page_five string, shown through GuidePage's layout.
 */
package components;

import rich.alwaysondisplay.app.R;

/** Guide page five. */
public class GuidePageFive extends GuidePage {
    public GuidePageFive() {
        super(R.string.guide_page_five);
    }
}
