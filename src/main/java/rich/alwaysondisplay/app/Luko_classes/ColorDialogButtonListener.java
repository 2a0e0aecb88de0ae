/*
 * Handles the color dialog's buttons. OK reports the pending color to the caller's listener, and
 * Cancel only closes the dialog. The neutral button closes the dialog and reports white, whatever
 * was picked. AlertDialog buttons close the dialog on their own after this runs.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.DialogInterface;
import android.graphics.Color;

class ColorDialogButtonListener implements DialogInterface.OnClickListener {
    final ColorPicker dialog;

    ColorDialogButtonListener(ColorPicker dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.listener.onColorSelected(dialog.selectedColor);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                dialogInterface.dismiss();
                dialog.listener.onColorSelected(Color.WHITE);
                break;
        }
    }
}
