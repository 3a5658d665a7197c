package com.lorbetro.ui.widget.webview;

import android.webkit.WebChromeClient;

/**
 * The chrome client the app's page screens set on their WebView; it keeps WebView's own handling.
 */
public class LorbetroWebChromeClient extends WebChromeClient {
}
