// Stand-in for the app's analytics wrapper over SensorsData/Umeng (not in the tree): an event is
// handed to the Umeng stand-in, which records nothing.
package com.lorbetro.sdk.analytics;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class Analytics {

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void onEvent(Fragment fragment, String event) {
        onEvent(fragment.getContext(), event);
    }

    public static void trackEvent(Context context, String event) {
        onEvent(context, event);
    }
}
