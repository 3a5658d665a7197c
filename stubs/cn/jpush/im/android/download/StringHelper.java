// Stand-in for JMessage's media-id and URL helper (the vendor's IM SDK, never used here). A media id
// is "<platform>/<path>/<file name>". The media servers' addresses are not in the tree, so a URL is
// built only once whoever plays the core sets mediaServer; until then the URL is empty and the
// download code answers that it can't fetch.
package cn.jpush.im.android.download;

import android.text.TextUtils;

public final class StringHelper {
    static volatile String mediaServer;

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String getPlatform(String mediaId) {
        int slash = mediaId == null ? -1 : mediaId.indexOf('/');
        return slash < 0 ? "" : mediaId.substring(0, slash);
    }

    public static String getFileName(String mediaId) {
        return mediaId == null ? null : mediaId.substring(mediaId.lastIndexOf('/') + 1);
    }

    public static String buildUrl(String mediaId, String kind, String suffix) {
        String server = mediaServer;
        if (server == null || mediaId == null) {
            return "";
        }
        return server + "/" + kind + "/" + mediaId.substring(mediaId.indexOf('/') + 1) + (suffix == null ? "" : suffix);
    }

    public static String buildUrlWithOptions(String mediaId, String[] options) {
        String server = mediaServer;
        if (server == null || mediaId == null) {
            return "";
        }
        StringBuilder url = new StringBuilder(server).append('/').append(mediaId.substring(mediaId.indexOf('/') + 1));
        if (options.length > 0) {
            url.append('?').append(TextUtils.join("/", options));
        }
        return url.toString();
    }
}
