// Stand-in for the push core's StringUtils (the vendor's SDK, never used here).
package cn.jpush.android.util;

public final class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
