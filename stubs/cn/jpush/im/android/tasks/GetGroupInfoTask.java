// Stand-in for JMessage's GetGroupInfoTask (the vendor's IM SDK, never used here): would fetch a group's
// info from the IM server. No IM server is reached here, so it answers the callback
// with 871310, the code the IM internals give when there is no connection.
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public final class GetGroupInfoTask {
    private final long groupId;
    private final BasicCallback callback;

    public GetGroupInfoTask(long groupId, BasicCallback callback, boolean runInUIThread) {
        this.groupId = groupId;
        this.callback = callback;
    }

    public void execute() {
        if (callback != null) {
            callback.gotResult(871310, "no IM connection");
        }
    }
}
