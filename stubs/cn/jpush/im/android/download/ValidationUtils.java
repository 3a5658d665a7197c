// Stand-in for JMessage's ValidationUtils (the vendor's IM SDK, never used here): a media id is
// "<platform>/.../<file name>"; a note name holds at most 64 characters, a note text 250.
package cn.jpush.im.android.download;

import android.text.TextUtils;

public final class ValidationUtils {
    public static boolean isValidMediaId(String mediaId) {
        return !TextUtils.isEmpty(mediaId) && mediaId.indexOf('/') > 0 && !mediaId.endsWith("/");
    }

    public static boolean isValidNoteName(String noteName) {
        return noteName != null && noteName.length() <= 64;
    }

    public static boolean isValidNoteText(String noteText) {
        return noteText != null && noteText.length() <= 250;
    }
}
