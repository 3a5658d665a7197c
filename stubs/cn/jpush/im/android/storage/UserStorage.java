// Stand-in for JMessage's UserStorage (the vendor's IM SDK, never used here): the users kept in
// memory by user name and app key.
package cn.jpush.im.android.storage;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserStorage {
    private static final UserStorage INSTANCE = new UserStorage();
    static final Map<String, UserInfo> users = new ConcurrentHashMap<>();

    public static UserStorage getInstance() {
        return INSTANCE;
    }

    /** The user, or null when it is not kept. */
    public static UserInfo queryUserInfo(String userName, String appKey) {
        return users.get(userName + ":" + appKey);
    }
}
