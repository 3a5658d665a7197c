// Stand-in for JMessage's GetGroupMembersTask (the vendor's IM SDK, never used here): would fetch a group's
// member list from the IM server. No IM server is reached here, so it answers the callback
// with 871310, the code the IM internals give when there is no connection.
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public final class GetGroupMembersTask {
    private final long groupId;
    private final BasicCallback callback;

    public GetGroupMembersTask(long groupId, BasicCallback callback, boolean runInUIThread) {
        this.groupId = groupId;
        this.callback = callback;
    }

    public void execute() {
        if (callback != null) {
            callback.gotResult(871310, "no IM connection");
        }
    }
}
