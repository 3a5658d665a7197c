/*
 * Final step of UserInfoImpl.getAvatarBitmap on a cache miss. It decodes the file delivered
 * through AvatarFileTask, stores the bitmap in AvatarCache under the user's avatar media ID, and
 * forwards code, message and bitmap to the caller.
 */
package cn.jpush.im.android.userinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.android.helpers.AvatarCache;

import java.io.File;

final class CacheAvatarCallback extends DownloadAvatarCallback {
   final UserInfoImpl outer;
   final GetAvatarBitmapCallback callback;

   CacheAvatarCallback(UserInfoImpl outer, GetAvatarBitmapCallback callback) {
      this.outer = outer;
      this.callback = callback;
   }

   @Override
   public final void gotResult(int responseCode, String responseMessage, File file) {
      Bitmap result = null;
      // With no file nothing is cached and the caller gets a null bitmap; if decodeFile fails it
      // returns null, and that null is passed to put unchanged.
      if(file != null) {
         Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
         result = bitmap;
         // The key is the media ID, so a later getAvatarBitmap for the same ID is served from the
         // cache without touching files.
         AvatarCache.getInstance().put(this.outer.avatarMediaID, bitmap);
      }

      CallbackUtils.dispatch(this.callback, responseCode, responseMessage, CallbackType.GET_AVATAR_BITMAP, result);
   }
}
