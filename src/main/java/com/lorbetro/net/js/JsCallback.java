/*
 * Single-method listener the bridge calls with each string a page sends.
 */
package com.lorbetro.net.js;

/**
 * Told what a web page sent to the app bridge.
 */
public interface JsCallback {
    void onReceive(String data);
}
