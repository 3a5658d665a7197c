// Stand-in for MiPush's MiPushMessage (Xiaomi push SDK, not served): a push's title and content.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
