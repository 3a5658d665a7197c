// Stand-in for the push core's Configs (the vendor's SDK, never used here): the app key and the
// session ids the IM code reads. Nothing here registers with a push server, so uid and sid stay 0
// until whoever plays the core sets them.
package cn.jpush.android;

public final class Configs {
    public static String appKey;
    static long uid;
    static int sid;

    public static String getAppKey() {
        return appKey;
    }

    public static long getUid() {
        return uid;
    }

    public static int getSid() {
        return sid;
    }
}
