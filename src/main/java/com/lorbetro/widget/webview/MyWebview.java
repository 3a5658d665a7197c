/*
 * A WebView set up in its constructor, so every instance inflated from XML runs scripts and keeps
 * DOM storage.
 */
package com.lorbetro.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: JavaScript and DOM storage on, and the user agent names the app so its
 * pages know where they are shown.
 */
public class MyWebview extends WebView {

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The marker is appended, so pages still see the usual browser string plus the marker.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " lorbetro-app");
    }
}
