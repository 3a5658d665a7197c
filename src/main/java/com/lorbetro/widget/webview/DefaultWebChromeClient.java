package com.lorbetro.widget.webview;

import android.webkit.WebChromeClient;

/**
 * The web views' chrome client: the platform's default handling of titles, progress and dialogs.
 */
public class DefaultWebChromeClient extends WebChromeClient {
}
