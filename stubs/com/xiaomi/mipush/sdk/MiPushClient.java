// Stand-in for MiPush's MiPushClient (Xiaomi push SDK, not served): no push server is reached;
// registering and account binding do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void resumePush(Context context, String category) {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
    }
}
