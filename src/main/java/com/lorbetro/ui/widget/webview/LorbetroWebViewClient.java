/*
 * Follows one page load at a time with a failed flag: onPageStarted clears it, onReceivedError
 * sets it, and onPageFinished reports the end of loading and then passes the flag to showLoading.
 */
package com.lorbetro.ui.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells its listener when a page starts and ends loading, and when the load failed; a page that
 * loads again after a failure hides the error view.
 */
public class LorbetroWebViewClient extends WebViewClient {

    private final WebViewStateListener listener;
    private boolean failed;

    public LorbetroWebViewClient(WebViewStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared at each start, so an error from an earlier page does not mark this one.
        failed = false;
        listener.onLoadingStateChanged(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onLoadingStateChanged(false);
        listener.showLoading(failed);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only recorded here; the listener hears about it when the page finishes.
        failed = true;
    }
}
