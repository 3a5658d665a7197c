/*
 * Turns the file from an avatar download into a Bitmap. It passes the bitmap, with the same
 * response code and message, to the bitmap callback held by the owning AvatarBitmapTask.
 */
package cn.jpush.im.android.userinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;

import java.io.File;

final class AvatarBitmapCallback extends DownloadAvatarCallback {
   final AvatarBitmapTask outer;

   AvatarBitmapCallback(AvatarBitmapTask outer) {
      this.outer = outer;
   }

   @Override
   public final void gotResult(int responseCode, String responseMessage, File file) {
      Bitmap bitmap = null;
      // A null file leaves the bitmap null, so the caller still gets the code and message but no
      // image.
      if(file != null) {
         bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
      }

      CallbackUtils.dispatch(this.outer.callback, responseCode, responseMessage, CallbackType.GET_AVATAR_BITMAP, bitmap);
   }
}
