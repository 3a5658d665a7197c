// Stand-in for ShareSDK's WechatHandlerActivity (vendor SDK, not on Maven Central): the activity
// WeChat calls back into. No WeChat app is present here, so nothing calls the two hooks.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
