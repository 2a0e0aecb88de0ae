/*
 * Feeds AppLinkLoader raw server answers and checks what reading them does to the shared links in
 * FontUtils.
 */
package applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.FontUtils;

/** The loader's reading rules; SplashExitTest drives its requests through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkLoaderTest {

    @Test
    public void malformedOrStatusFalseAnswersChangeNothingAndEmptyDataEmptiesTheList() {
        AppLinkLoader loader = new AppLinkLoader();
        // Seeded values make any write by a rejected answer show up in the checks below.
        FontUtils.appLink = "http://held/acc";
        FontUtils.privacyLink = "http://held/p";
        // Nothing is cached under this key in a fresh Robolectric application, so loadCached
        // yields null.
        assertNull(loader.loadCached(RuntimeEnvironment.getApplication(), "splash_json"));
        // Unclosed JSON and a false status both yield null, and the checks afterwards show neither
        // answer touched the links.
        assertNull(loader.readAnswer("{\"status\":true,\"ac_link\":\"http://x\""));
        assertNull(loader.readAnswer("{\"status\":false,\"ac_link\":\"http://x\",\"privacy_link\":\"http://y\","
                + "\"data\":[{\"name\":\"A\",\"icon\":\"\",\"link\":\"http://a\"}]}"));
        assertEquals("http://held/acc", FontUtils.appLink);
        assertEquals("http://held/p", FontUtils.privacyLink);
        // An empty data array gives an empty list; the empty ac_link leaves the held app link,
        // while privacy_link is taken.
        assertTrue(loader.readAnswer("{\"status\":true,\"ac_link\":\"\",\"privacy_link\":\"http://p\",\"data\":[]}").isEmpty());
        assertEquals("http://held/acc", FontUtils.appLink);
        assertEquals("http://p", FontUtils.privacyLink);
    }
}
