package com.lorbetro.net.js;

import android.webkit.JavascriptInterface;

/**
 * The object a page's scripts reach under the name the screen adds it with ("app"); what a page
 * sends comes to the callback, on the WebView's script thread.
 */
public class JsBridge {

    private final JsCallback callback;

    public JsBridge(JsCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void sendData(String data) {
        callback.onReceive(data);
    }
}
