package com.lorbetro.net.js;

/**
 * Gets the data a page hands to its JsBridge (the topic pages send their article as JSON).
 */
public interface JsCallback {

    void onReceive(String data);
}
