/*
 * Executor task that UserInfoImpl.downloadAvatar schedules once no local file exists and the
 * client is connected. It hands the callback straight to AvatarDownloader.downloadBigAvatar and
 * returns null, leaving all reporting to the downloader.
 */
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.download.AvatarDownloader;

import java.util.concurrent.Callable;

final class DownloadAvatarTask implements Callable<Object> {
   final UserInfoImpl outer;
   final DownloadAvatarCallback callback;

   DownloadAvatarTask(UserInfoImpl outer, DownloadAvatarCallback callback) {
      this.outer = outer;
      this.callback = callback;
   }

   @Override
   public final Object call() throws Exception {
      (new AvatarDownloader()).downloadBigAvatar(this.outer, this.callback);
      return null;
   }
}
