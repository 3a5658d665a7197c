// Stand-in for the customer-service chat SDK's message refresh (Meiqia, not available here): no
// chat server is reached, so there is nothing to refresh.
package com.lorbetro.sdk.message;

import android.content.Context;

public class MessageSdk {
    public static void refresh(Context context) {
    }
}
