// Stand-in for JPush's JPushInterface (push SDK, vendor code, not used here). No push service is
// reached: setting the alias and tags reports success to the callback.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /** Intent keys and action of a push broadcast; no push arrives here. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.EXTRA_EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.api.EXTRA_ALERT";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        // Reports code 0 at once on the calling thread. JPush sets the alias and tags on its
        // server and calls back later.
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
