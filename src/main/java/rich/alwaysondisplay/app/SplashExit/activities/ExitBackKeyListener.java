package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true for KEYCODE_BACK consumes back presses, so back cannot close the
 * dialog.
 */
class ExitBackKeyListener implements DialogInterface.OnKeyListener {
    final ExitActivity activity;

    ExitBackKeyListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
