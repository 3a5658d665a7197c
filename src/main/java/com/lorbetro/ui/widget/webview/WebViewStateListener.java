/*
 * Implemented by screens that use LorbetroWebViewClient, which calls onLoadingStateChanged at page
 * start and end and calls showLoading with the failure flag at page end.
 */
package com.lorbetro.ui.widget.webview;

/**
 * What a page-showing screen hears from its LorbetroWebViewClient: the page load started or ended,
 * or it failed (showLoading(true) shows the error view with its reload button).
 */
public interface WebViewStateListener {

    void showLoading(boolean isLoading);

    void onLoadingStateChanged(boolean isLoading);
}
