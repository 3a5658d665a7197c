/*
 * Declares the host, its context, toasts, hiding the wait dialog and restarting the scan, as used
 * by ScannerPresenter.
 */
package com.lorbetro.ui.search;

import android.content.Context;

/**
 * View of ScannerActivity: restarts scanning after a failed look-up.
 */
public interface ScannerView {

    Object getHost();

    Context getHostContext();

    void resumeScanning();

    void showToast(String message);

    void hideWaitDialog();
}
