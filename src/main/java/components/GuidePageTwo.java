/*
 * Guide page whose text is the guide_page_two string, shown through GuidePage's layout.
 */
package components;

import rich.alwaysondisplay.app.R;

/** Guide page two. */
public class GuidePageTwo extends GuidePage {
    public GuidePageTwo() {
        super(R.string.guide_page_two);
    }
}
