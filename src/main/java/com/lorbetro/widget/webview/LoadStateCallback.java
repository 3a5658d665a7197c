package com.lorbetro.widget.webview;

/**
 * Told when a page starts and stops loading, and whether it failed.
 */
public interface LoadStateCallback {
    void showEmptyState(boolean show);

    void setLoadingState(boolean isLoading);
}
