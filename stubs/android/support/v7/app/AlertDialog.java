// Stand-in for the support library's AlertDialog (appcompat-v7): its Builder over the platform
// AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** setTitle. */
        public Builder b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** setMessage. */
        public Builder a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** setPositiveButton. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** setNegativeButton. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** show. */
        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
