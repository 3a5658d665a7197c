/*
 * A plain AlertDialog plus a Builder that gathers title, message and up to two buttons, then
 * applies them all in create. The Builder only stores values, so the order of the setter calls
 * does not matter.
 */
package com.lorbetro.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The older screens' confirm dialog: a title, a message and two buttons, made by its Builder. */
public class CustomDialog extends AlertDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Each create call makes a new dialog, so one Builder can produce several identical dialogs.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Title and message are set even when they were never given. A button is added only when
         * its text was set, so a Builder without setNegativeButton gives a one-button dialog. A
         * null listener is allowed for either button.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
