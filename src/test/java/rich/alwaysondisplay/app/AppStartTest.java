/*
 * Drives the launch path under Robolectric: builds the splash, runs its looper for three seconds,
 * follows the intent it started into FirstSplashActivity, then sends that screen a connectivity
 * broadcast and prints its visible texts before and after. print walks the decor view tree
 * depth-first. Only the assertion on the started class can fail the test; the rest is output.
 */
package rich.alwaysondisplay.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rich.alwaysondisplay.app.SplashExit.activities.FirstSplashActivity;
import rich.alwaysondisplay.app.SplashExit.activities.SplashScreen;

/**
 * Starts the app from its launcher activity and follows it while it moves on by itself,
 * printing each screen's activity and visible texts. README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashMovesOnToFirstSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        print(splash);
        // Three seconds of main-looper time let the splash's delayed hand-off run;
        // getNextStartedActivity then takes the intent it queued.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstSplashActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, as the system would start it.
        Activity first = Robolectric.buildActivity(FirstSplashActivity.class, next).setup().get();
        print(first);
        // The system's sticky connectivity broadcast is what asks the screen for its apps.
        first.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Twenty rounds of a real 100 ms sleep followed by draining the looper give work off the
        // main thread, such as the app-link request, time to post its result back.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        print(first);
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view ends the walk for its whole subtree, so only what is on screen is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
