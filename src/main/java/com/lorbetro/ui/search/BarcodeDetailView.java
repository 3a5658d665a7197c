/*
 * Declares the host, the tested-status display and the toasts used by BarcodeDetailPresenter.
 */
package com.lorbetro.ui.search;

/**
 * View of BarcodeDetailActivity: shows that the product was already handed in for testing.
 */
public interface BarcodeDetailView {

    Object getHost();

    void showTestedStatus();

    void showToast(String message);
}
