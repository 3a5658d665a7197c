// Stand-in for the IM SDK's avatar-path helper, under the name the IM code gives it
// (cn.jpush.im.android.download.CommentDetailPresenterImpl; the vendor's IM SDK, never used here):
// where a user's big and small avatar files go, by media id.
package cn.jpush.im.android.download;

import cn.jpush.im.android.IMGlobals;

import java.io.File;

public final class CommentDetailPresenterImpl {
    public static String getAvatarPath(String mediaId) {
        return avatarDir("big") + File.separator + StringHelper.getFileName(mediaId);
    }

    public static String getSmallAvatarPath(String mediaId) {
        return avatarDir("small") + File.separator + StringHelper.getFileName(mediaId);
    }

    static String avatarDir(String size) {
        return new File(IMGlobals.context.getFilesDir(), "im" + File.separator + "avatar" + File.separator + size)
                .getAbsolutePath();
    }
}
