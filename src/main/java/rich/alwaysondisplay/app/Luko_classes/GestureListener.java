/*
 * Hides the lock screen overlay on a single tap, a double tap or a fling. Each gesture acts only
 * when its own switch in the stored settings is on and a Luko_OnLockActivity instance exists.
 * Scrolls, long presses and other events do nothing beyond claiming the event. The settings store
 * is opened once, when the listener is built.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import rich.alwaysondisplay.app.Luko_activities.Luko_OnLockActivity;
import prefs.SettingsStore;

public class GestureListener implements
        GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    SettingsStore settings;

    public GestureListener(Context context) {
        settings = new SettingsStore(context);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (Luko_OnLockActivity.getInstance() != null) {
            if (settings.isSingleTapEnabled()) {
                Luko_OnLockActivity.getInstance().hideOverlay();
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (Luko_OnLockActivity.getInstance() != null) {
            if (settings.isDoubleTapEnabled()) {
                Luko_OnLockActivity.getInstance().hideOverlay();
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // GestureDetector returns this value for the down event; returning true lets a touch
        // handler that passes it on keep receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        // Any fling counts, whatever its direction or speed.
        if (Luko_OnLockActivity.getInstance() != null) {
            if (settings.isSwipeEnabled()) {
                Luko_OnLockActivity.getInstance().hideOverlay();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
