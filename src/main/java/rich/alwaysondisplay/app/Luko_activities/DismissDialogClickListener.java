/*
 * Click handler that dismisses the dialog it was built with, whichever view the handler is
 * attached to.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    DismissDialogClickListener(Luko_TextFontsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    final Luko_TextFontsActivity activity;
    final Dialog dialog;
    public void onClick(View view) {
        dialog.dismiss();
    }
}
