// Stand-in for JMessage's AvatarDownloader (the vendor's IM SDK, never used here): fetches a user's
// avatar from the media server into the big or small avatar path. The media server is the one
// StringHelper knows; without it the callback gets 871101 (no URL).
package cn.jpush.im.android.download;

import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.android.userinfo.UserInfoImpl;

import org.apache.http.Header;

import java.io.File;

public final class AvatarDownloader {
    public void downloadBigAvatar(UserInfoImpl user, DownloadAvatarCallback callback) {
        download(user.getAvatar(), CommentDetailPresenterImpl.getAvatarPath(user.getAvatar()), callback);
    }

    public void downloadSmallAvatar(UserInfoImpl user, DownloadAvatarCallback callback) {
        download(user.getAvatar(), CommentDetailPresenterImpl.getSmallAvatarPath(user.getAvatar()), callback);
    }

    private void download(String mediaId, final String path, final DownloadAvatarCallback callback) {
        String url = StringHelper.buildUrlWithOptions(mediaId, new String[0]);
        if (StringHelper.isEmpty(url)) {
            CallbackUtils.dispatch(callback, 871101, "no URL for " + mediaId, CallbackType.DOWNLOAD_AVATAR);
            return;
        }
        RequestManager.getClient().download(url, new a.b.a.a.a.j() {
            @Override
            public void a(int statusCode, Header[] headers, byte[] responseBody) {
                File target = new File(path);
                File file = FileStorage.writeFile(responseBody, target.getParent(), target.getName());
                CallbackUtils.dispatch(callback, file == null ? 871404 : 0, file == null ? "not written" : "Success",
                        CallbackType.DOWNLOAD_AVATAR, file);
            }

            @Override
            public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                CallbackUtils.dispatch(callback, 871404, "download failed: " + statusCode, CallbackType.DOWNLOAD_AVATAR);
            }
        });
    }
}
