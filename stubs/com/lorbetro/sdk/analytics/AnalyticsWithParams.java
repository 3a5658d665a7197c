// Stand-in for the app's analytics wrapper over SensorsData (not in the tree): an event with
// properties is handed on by its name only, as the Umeng stand-in takes no properties.
package com.lorbetro.sdk.analytics;

import android.content.Context;

import java.util.Map;

public class AnalyticsWithParams {

    public static void onEvent(Context context, String event, Map<String, Object> params) {
        Analytics.onEvent(context, event);
    }

    public static void track(Context context, String event, Map<String, Object> params) {
        onEvent(context, event, params);
    }

    public static void trackEvent(Context context, String event) {
        Analytics.onEvent(context, event);
    }
}
