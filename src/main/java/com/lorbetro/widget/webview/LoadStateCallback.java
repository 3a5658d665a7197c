/*
 * Two callbacks an activity implements to show a loading indicator and the empty state for a
 * failed load.
 */
package com.lorbetro.widget.webview;

/**
 * What a web screen hears from its ActivityWebViewClient: a page is loading or done, and whether
 * the empty (load failed) state shows.
 */
public interface LoadStateCallback {

    void showEmptyState(boolean show);

    void setLoadingState(boolean isLoading);
}
