/*
 * Runs once the lock delay set by ScreenReceiver has passed, and asks the overlay service to show
 * the lock activity unless a screen-on event has set overlayShown in the meantime.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.content.Context;

class LockRunnable implements Runnable {
    private final ScreenReceiver receiver;
    private final Context context;
    LockRunnable(ScreenReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        // ensure screen is off
        Luko_OverlayService service = receiver.service;
        if (!service.overlayShown) {
            service.showLockIfNeeded(context);
        }
    }
}
