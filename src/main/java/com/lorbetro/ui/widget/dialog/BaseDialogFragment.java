/*
 * Base class for the dialog fragments here, giving subclasses a short toast helper that uses the
 * fragment's current context.
 */
package com.lorbetro.ui.widget.dialog;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

/**
 * 基础DialogFragment
 */

public class BaseDialogFragment extends DialogFragment{
    protected void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
