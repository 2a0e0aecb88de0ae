/*
 * Guide page whose text is the guide_page_six string, shown through GuidePage's layout.
 */
package components;

import rich.alwaysondisplay.app.R;

/** Guide page six. */
public class GuidePageSix extends GuidePage {
    public GuidePageSix() {
        super(R.string.guide_page_six);
    }
}
