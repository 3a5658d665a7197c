package com.lorbetro.sdk.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the app's analytics SDK module: events go to the (stand-in) Umeng agent.
 */
public class Analytics {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
