// Stand-in for JMessage's GetUserInfoTask (the vendor's IM SDK, never used here): would fetch a
// user's profile from the IM server. No IM server is reached here, so it answers the callback with
// 871310, the code the IM internals give when there is no connection.
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public final class GetUserInfoTask {
    private final String userName;
    private final String appKey;
    private final BasicCallback callback;

    public GetUserInfoTask(String userName, String appKey, BasicCallback callback, boolean runInUIThread,
            boolean refresh) {
        this.userName = userName;
        this.appKey = appKey;
        this.callback = callback;
    }

    public void execute() {
        if (callback != null) {
            callback.gotResult(871310, "no IM connection");
        }
    }
}
