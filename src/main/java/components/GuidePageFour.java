/*
 * Guide page whose text is the guide_page_four string, shown through GuidePage's layout.
 */
package components;

import rich.alwaysondisplay.app.R;

/** Guide page four. */
public class GuidePageFour extends GuidePage {
    public GuidePageFour() {
        super(R.string.guide_page_four);
    }
}
