// Stand-in for JMessage's internal group class (the vendor's IM SDK, never used here): a group's
// name and member ids.
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.api.model.GroupInfo;

import java.util.List;

public class GroupInfoImpl extends GroupInfo {
    private final long groupId;
    private final String groupName;
    private final List<Long> memberIds;

    public GroupInfoImpl(long groupId, String groupName, List<Long> memberIds) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.memberIds = memberIds;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<Long> getMemberIds() {
        return memberIds;
    }
}
