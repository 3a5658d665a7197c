// Stand-in for JMessage's GroupStorage (the vendor's IM SDK, never used here): the groups kept in
// memory by id.
package cn.jpush.im.android.storage;

import cn.jpush.im.android.userinfo.GroupInfoImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GroupStorage {
    static final Map<Long, GroupInfoImpl> groups = new ConcurrentHashMap<>();

    /** The group, or null when it is not kept. */
    public static GroupInfoImpl queryGroupInfo(long groupId) {
        return groups.get(groupId);
    }
}
