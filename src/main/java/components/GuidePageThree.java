/*
 * Guide page whose text is the guide_page_three string, shown through GuidePage's layout.
 */
package components;

import rich.alwaysondisplay.app.R;

/** Guide page three. */
public class GuidePageThree extends GuidePage {
    public GuidePageThree() {
        super(R.string.guide_page_three);
    }
}
