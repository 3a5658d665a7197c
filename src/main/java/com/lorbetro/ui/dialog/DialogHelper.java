/*
 * Static factories that return a new CommonDialog, plain or made cancelable.
 */
package com.lorbetro.ui.dialog;

import android.content.Context;

import com.lorbetro.ui.widget.dialog.CommonDialog;

/** The older screens' option dialogs: the common dialog, either kept until a choice or cancelable. */
public class DialogHelper {

    /**
     * Leaves cancelability as CommonDialog's constructor sets it.
     */
    public static CommonDialog getPinterestDialog(Context context) {
        return new CommonDialog(context);
    }

    public static CommonDialog getPinterestDialogCancelable(Context context) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setCancelable(true);
        return dialog;
    }
}
