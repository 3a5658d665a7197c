// Stand-in for the WeChat SDK's IWXAPI (not served): the app's handle to WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);
}
