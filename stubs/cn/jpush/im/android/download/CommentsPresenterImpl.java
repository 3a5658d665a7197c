// Stand-in for the IM SDK's JSON helper, under the name the IM code gives it
// (cn.jpush.im.android.download.CommentsPresenterImpl; the vendor's IM SDK, never used here): hands
// on to served gson; a custom notification is the JSON of a ResourceRef.
package cn.jpush.im.android.download;

import com.google.gson.Gson;

import cn.jpush.im.android.common.NotificationTextCallback;
import cn.jpush.im.android.common.ResourceRef;

public final class CommentsPresenterImpl {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, a.a.a.a.c.a_2<T> type) {
        return GSON.fromJson(json, type.getType());
    }

    public static ResourceRef buildNotificationText(String customNotification, NotificationTextCallback callback) {
        return GSON.fromJson(customNotification, ResourceRef.class);
    }
}
