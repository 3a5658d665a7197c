/*
 * Routes every link clicked in a web view and tracks whether the current page failed to load. A
 * flag is cleared when a page starts, set by any load error and read when the page finishes, so an
 * error from an earlier load does not carry over to a LoadStateCallback activity.
 */
package com.lorbetro.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the page's web view and hands other links (app schemes, tel:, mailto:)
 * to the activity's system; builds the JavaScript that asks the page for its data. An activity that
 * is a LoadStateCallback hears when a page starts and ends loading; at the end its empty state
 * shows if the load failed and hides otherwise.
 */
public class ActivityWebViewClient extends WebViewClient {
    private final Activity activity;
    private boolean failed;

    public ActivityWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Web links load in the same view; returning true keeps the web view from loading them a
        // second time on its own.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app takes the link: it is dropped
        }
        // Also true for other schemes, so the web view never tries to open them itself, whether or
        // not an app took the link.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        failed = false;
        if (activity instanceof LoadStateCallback) {
            ((LoadStateCallback) activity).setLoadingState(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity instanceof LoadStateCallback) {
            ((LoadStateCallback) activity).setLoadingState(false);
            ((LoadStateCallback) activity).showEmptyState(failed);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        failed = true;
    }

    /**
     * A javascript: URL that hands the result of the page's function pageFunction to the app
     * bridge's method appMethod.
     */
    public String buildJsCall(String appMethod, String pageFunction) {
        // buildJsCall("onData", "getData") gives
        // javascript:if(window.getData){window.app.onData(JSON.stringify(getData()));}, and when
        // the page has no such function nothing runs.
        return "javascript:if(window." + pageFunction + "){window.app." + appMethod + "(JSON.stringify(" + pageFunction + "()));}";
    }
}
