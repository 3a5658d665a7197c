package com.lorbetro.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the page's web view and hands other links (app schemes, tel:, mailto:)
 * to the activity's system; builds the JavaScript that asks the page for its data.
 */
public class ActivityWebViewClient extends WebViewClient {
    private final Activity activity;

    public ActivityWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app takes the link: it is dropped
        }
        return true;
    }

    /**
     * A javascript: URL that hands the result of the page's function pageFunction to the app
     * bridge's method appMethod.
     */
    public String buildJsCall(String appMethod, String pageFunction) {
        return "javascript:if(window." + pageFunction + "){window.app." + appMethod + "(JSON.stringify(" + pageFunction + "()));}";
    }
}
