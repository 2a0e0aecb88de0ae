/*
 * Checks that LegacyAdSize's named sizes hold their fixed dimensions and that equality and hash
 * follow the wrapped width and height.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LegacyAdSizeTest {

    @Test
    public void predefinedSizes() {
        assertEquals(320, LegacyAdSize.BANNER.getWidth());
        assertEquals(50, LegacyAdSize.BANNER.getHeight());
        assertEquals(300, LegacyAdSize.MEDIUM_RECTANGLE.getWidth());
        assertEquals(250, LegacyAdSize.MEDIUM_RECTANGLE.getHeight());
        assertEquals(728, LegacyAdSize.LEADERBOARD.getWidth());
        assertEquals(600, LegacyAdSize.WIDE_SKYSCRAPER.getHeight());
        assertEquals(-2, LegacyAdSize.ADAPTIVE.getHeight());
    }

    @Test
    public void wrappersAreEqualExactlyWhenTheirSizesAre() {
        // A fresh wrapper of the same 320 by 50 must equal the shared constant and hash alike, so
        // either can stand in for the other as a map key.
        LegacyAdSize banner = new LegacyAdSize(new AdSize(320, 50));
        assertEquals(LegacyAdSize.BANNER, banner);
        assertEquals(LegacyAdSize.BANNER.hashCode(), banner.hashCode());
        assertNotEquals(LegacyAdSize.BANNER, new LegacyAdSize(new AdSize(320, 51)));
        assertNotEquals(LegacyAdSize.FULL_BANNER, LegacyAdSize.LEADERBOARD);
        assertFalse(LegacyAdSize.BANNER.equals(null));
        // An AdSize with the same dimensions is not a LegacyAdSize, so equals must also compare
        // types, not just sizes.
        assertFalse(LegacyAdSize.BANNER.equals(new AdSize(320, 50)));
    }
}
