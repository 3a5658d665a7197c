// Stand-in for JMessage's UserRequestHelper (the vendor's IM SDK, never used here): friend-list,
// no-disturb and note requests to the IM server. No IM server is reached here, so each answers its
// callback with 871310, the code the IM internals give when there is no connection.
package cn.jpush.im.android.helpers;

import android.content.Context;

import cn.jpush.im.api.BasicCallback;

public final class UserRequestHelper {
    static final int NO_CONNECTION = 871310;

    public static void removeFromFriendList(Context context, long userId, long requestId, BasicCallback callback) {
        answer(callback);
    }

    public static void addToNoDisturb(Context context, long userId, long requestId, BasicCallback callback) {
        answer(callback);
    }

    public static void removeFromNoDisturb(Context context, long userId, long requestId, BasicCallback callback) {
        answer(callback);
    }

    public static void updateNote(Context context, String noteName, String noteText, long userId, long requestId,
            BasicCallback callback) {
        answer(callback);
    }

    private static void answer(BasicCallback callback) {
        if (callback != null) {
            callback.gotResult(NO_CONNECTION, "no IM connection");
        }
    }
}
