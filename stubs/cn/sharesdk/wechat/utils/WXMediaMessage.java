// Stand-in for the WeChat message class that ShareSDK's WeChat module hands to
// WechatHandlerActivity (vendor SDK, not on Maven Central).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
