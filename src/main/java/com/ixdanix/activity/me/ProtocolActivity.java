/*
 * Shows the bundled protocol page in a WebView under a fixed title.
 */
package com.ixdanix.activity.me;

import android.webkit.WebView;

import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;

public class ProtocolActivity extends BaseImplActivity {
    @Override
    public String getActiviyName() {
        return "ProtocolActivity";
    }
    private WebView webview;

    @Override
    protected void getData() {
        webview.loadUrl("file:///android_asset/protocol.html");
    }

    @Override
    protected void process() {
        tv_title.setText("优恪协议");
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        webview= (WebView) findViewById(R.id.webview);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_protocol;
    }
}
