// Stand-in for a push-core constants class (obfuscated name cn.jpush.android.b_2; the vendor's SDK,
// never used here): f is the app key the IM database upgrade maps user names under.
package cn.jpush.android;

public final class b_2 {
    public static String f;
}
