/*
 * View contract for ScannerActivity whose only added method restarts scanning.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.ScannerActivity;

public interface ScannerView extends BaseView<ScannerActivity> {
    void restartScan();
}
