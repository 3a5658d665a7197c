// Stand-in for the app's event statistics over Umeng (not in the tree): the event is handed to
// the Umeng stand-in, which records nothing.
package com.lorbetro.sdk.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventTracker {

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
