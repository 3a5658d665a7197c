/*
 * Contract for showing a WaitDialog with a default, text or resource-id message, and for hiding
 * it.
 */
package com.lorbetro.inter;

import com.ixdanix.ui.WaitDialog;

public interface DialogControl {

    WaitDialog showWaitDialog();

    WaitDialog showWaitDialog(String message);

    WaitDialog showWaitDialog(int resid);

    void hideWaitDialog();
}
