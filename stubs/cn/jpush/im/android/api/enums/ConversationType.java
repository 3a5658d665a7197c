// Stand-in for JMessage's ConversationType (the vendor's IM SDK, never used here).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
