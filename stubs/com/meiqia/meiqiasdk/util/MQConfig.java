// Stand-in for Meiqia's MQConfig (customer-service chat SDK, not served): no chat server is
// reached, so init answers a failure.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "no customer-service server");
        }
    }
}
