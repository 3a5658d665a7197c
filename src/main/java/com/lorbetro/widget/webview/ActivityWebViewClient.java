package com.lorbetro.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports a screen's page loads to its callback: loading while a page loads, then the empty
 * state when the main page failed.
 */
public class ActivityWebViewClient extends WebViewClient {
    private final LoadStateCallback callback;
    private boolean failed;

    public ActivityWebViewClient(LoadStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        failed = false;
        callback.setLoadingState(true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            failed = true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.setLoadingState(false);
        callback.showEmptyState(failed);
    }
}
