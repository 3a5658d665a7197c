package com.lorbetro.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells its screen when a page starts and ends loading; at the end the empty state shows if the
 * load failed and hides otherwise.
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
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.setLoadingState(false);
        callback.showEmptyState(failed);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        failed = true;
    }
}
