/*
 * Deprecated wrapper that holds one AdSize and offers fixed banner constants. Width, height,
 * equality, hash code and text all come from the wrapped AdSize, so two wrappers are equal exactly
 * when their AdSizes are equal.
 */
package ads;

import ads.AdSize;

/** Wraps an {@link AdSize} and provides a set of predefined banner sizes. */
@Deprecated
public final class LegacyAdSize {

  /**
   * Like every constant here, the negative width and height are passed to AdSize unchanged.
   */
  public static final LegacyAdSize ADAPTIVE = new LegacyAdSize(-1, -2, "mb");

  /** Banner (320x50). */
  public static final LegacyAdSize BANNER = new LegacyAdSize(320, 50, "mb");

  /** Medium rectangle (300x250). */
  public static final LegacyAdSize MEDIUM_RECTANGLE = new LegacyAdSize(300, 250, "as");

  /** Full-size banner (468x60). */
  public static final LegacyAdSize FULL_BANNER = new LegacyAdSize(468, 60, "as");

  /** Leaderboard (728x90). */
  public static final LegacyAdSize LEADERBOARD = new LegacyAdSize(728, 90, "as");

  /** Wide skyscraper (160x600). */
  public static final LegacyAdSize WIDE_SKYSCRAPER = new LegacyAdSize(160, 600, "as");

  private final AdSize adSize;

  /**
   * Only width and height reach AdSize and the string argument is ignored, so constants that
   * differ only in that string compare equal.
   */
  private LegacyAdSize(int width, int height, String dummyParameterMakeConstructorDistinct) {
    this(new AdSize(width, height));
  }

  public LegacyAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public final int getWidth() {
    return adSize.getWidth();
  }

  public final int getHeight() {
    return adSize.getHeight();
  }

  @Override
  public final boolean equals(Object other) {
    // A null argument fails instanceof, so the method returns false instead of throwing.
    if (!(other instanceof LegacyAdSize)) {
      return false;
    }

    LegacyAdSize that = (LegacyAdSize) other;
    return adSize.equals(that.adSize);
  }

  @Override
  public final int hashCode() {
    return adSize.hashCode();
  }

  @Override
  public final String toString() {
    return adSize.toString();
  }
}
