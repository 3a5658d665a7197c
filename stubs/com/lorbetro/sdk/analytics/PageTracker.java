// Stand-in for the analytics SDK's page tracking (not available here): records nothing.
package com.lorbetro.sdk.analytics;

import android.app.Activity;

public class PageTracker {
    public static void onPageResume(Activity activity) {
    }
}
