/*
 * Declares an empty package-private class with no members or behavior.
 */
package rich.alwaysondisplay.app.SplashExit.View;

class SplashViewPlaceholder {
}
