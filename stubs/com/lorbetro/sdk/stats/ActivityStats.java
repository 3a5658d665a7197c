// Stand-in for the app's activity statistics over Umeng (not in the tree): the resume is handed
// to the Umeng stand-in, which records nothing.
package com.lorbetro.sdk.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ActivityStats {

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
}
