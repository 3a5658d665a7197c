// Stand-in for JMessage's GroupInfo (the vendor's IM SDK, never used here): a group, with the
// user's no-disturb setting for it (1 = on).
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
    protected int noDisturb;

    public int getNoDisturb() {
        return noDisturb;
    }
}
