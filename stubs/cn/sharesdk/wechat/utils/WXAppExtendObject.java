// Stand-in for the WeChat app-extend message body of ShareSDK's WeChat module (vendor SDK, not on
// Maven Central).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
