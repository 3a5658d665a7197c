/*
 * Declares the host activity, its context and toasts for InputBarcodePresenter; getHost must
 * return an Activity, because the presenter casts it.
 */
package com.lorbetro.ui.search;

import android.content.Context;

/**
 * View of InputBarCodeActivity: the host activity and the base screen's toast.
 */
public interface InputBarcodeView {

    Object getHost();

    Context getHostContext();

    void showToast(String message);
}
