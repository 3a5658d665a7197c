package com.lorbetro.sdk.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the app's analytics SDK module: page views go to the (stand-in) Umeng agent.
 */
public class PageTracker {

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
}
