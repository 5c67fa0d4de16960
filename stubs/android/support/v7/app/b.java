package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's alert dialog and its builder a_2, on android.app.AlertDialog.
 */
public class b extends AlertDialog {

    protected b(Context context) {
        super(context);
    }

    public static class a_2 {
        private final b dialog;

        public a_2(Context context) {
            dialog = new b(context);
        }

        public a_2 b(View view) {
            dialog.setView(view);
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /**
         * Gives the one dialog made with the builder; the support builder makes a new dialog each
         * time it builds.
         */
        public b b() {
            return dialog;
        }
    }
}
