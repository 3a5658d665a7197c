// Stand-in for ShareSDK's Platform (vendor SDK, not on Maven Central). No third-party service is
// reached: showUser hands back the identity a run or test set with ShareSDK.setSocialIdentity (an
// error when none is set), and share records the shared content in ShareSDK.getSharedItems.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getToken() != null;
    }

    public void removeAccount() {
        db.clear();
    }

    public void SSOSetting(boolean disabled) {
        // No client app to hand the login to here, so either way the account is the one set by
        // ShareSDK.setSocialIdentity.
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Authorises with the identity set for this platform and reports its profile to the listener.
     */
    public void showUser(String account) {
        String[] identity = ShareSDK.getSocialIdentity(getName());
        if (identity == null) {
            db.clear();
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR,
                        new IllegalStateException("no " + getName() + " account is set"));
            }
            return;
        }
        db.fill(identity[0], identity[1], identity[2], identity[3]);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, userInfo(db));
        }
    }

    /**
     * The profile as this platform names its fields.
     */
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        return res;
    }

    public void share(HashMap<String, Object> params) {
        ShareSDK.record(new ShareSDK.SharedItem(getName(), params));
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
