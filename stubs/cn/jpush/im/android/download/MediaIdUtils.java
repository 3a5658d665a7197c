// Stand-in for JMessage's MediaIdUtils (the vendor's IM SDK, never used here).
package cn.jpush.im.android.download;

public final class MediaIdUtils {
    public static String getFileName(String mediaId) {
        return StringHelper.getFileName(mediaId);
    }
}
