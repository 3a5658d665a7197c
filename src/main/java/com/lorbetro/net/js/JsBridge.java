/*
 * Exposes receiveData to page script. Only methods marked JavascriptInterface are callable from
 * JavaScript.
 */
package com.lorbetro.net.js;

import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches as "app": data the page sends is handed to the callback.
 */
public class JsBridge {
    private final JsCallback callback;

    public JsBridge(JsCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void receiveData(String data) {
        // Runs on a WebView background thread, not the main thread.
        callback.onReceive(data);
    }
}
