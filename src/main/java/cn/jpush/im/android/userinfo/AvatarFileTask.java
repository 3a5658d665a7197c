/*
 * Runs on the task executor to deliver a user's small avatar file. It asks
 * UserInfoImpl.getAvatarFile, which may build the small file by compressing the local full-size
 * one, and reports an existing file at once. Otherwise it reports 871310 when not connected, or
 * hands the same callback to AvatarDownloader.downloadSmallAvatar. UserInfoImpl.getAvatarFileAsync
 * schedules it, and getAvatarBitmap reaches it through a CacheAvatarCallback that caches the
 * decoded result.
 */
package cn.jpush.im.android.userinfo;

import cn.jpush.android.util.Logger;
import cn.jpush.im.android.IMCore;
import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.download.AvatarDownloader;
import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;

import java.io.File;
import java.util.concurrent.Callable;

final class AvatarFileTask implements Callable<Object> {
   final UserInfoImpl outer;
   /**
    * Gets every outcome, either from call() directly or from the downloader.
    */
   final DownloadAvatarCallback callback;

   AvatarFileTask(UserInfoImpl outer, DownloadAvatarCallback callback) {
      this.outer = outer;
      this.callback = callback;
   }

   @Override
   public final Object call() throws Exception {
      File avatarFile = this.outer.getAvatarFile();
      // The exists() check is needed because getAvatarFile can return a File for the small-avatar
      // path even when neither that file nor the full-size file is on disk.
      if(avatarFile != null && avatarFile.exists()) {
         CallbackUtils.dispatch(this.callback, 0, strings[0], CallbackType.DOWNLOAD_AVATAR, avatarFile);
      } else {
         Logger.trace();
         // Without a connection the download is not attempted and the callback gets 871310 with
         // entry 1.
         if(!IMCore.isConnected()) {
            CallbackUtils.dispatch(this.callback, 871310, strings[1], CallbackType.DOWNLOAD_AVATAR);
         } else {
            (new AvatarDownloader()).downloadSmallAvatar(this.outer, this.callback);
         }
      }

      // Always returns null; the result goes only through the callback.
      return null;
   }

   /**
    * Entry 0 goes with the success code and entry 1 with the not-connected code in call();
    * assigned only once both are decoded.
    */
   private static final String[] strings;

   // Decodes the obfuscated string table
   static {
      String[] decoded = new String[2];
      String encoded = "";
      int state = -1;
      int index = 0;

      // One string per pass: state -1 fills index 0 and moves to index 1 and state 0, and state 0
      // fills index 1, assigns the table and exits.
      decode:
      while(true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos;
         int step;
         if(length <= 1) {
            pos = 0;
            step = 0;
         } else {
            pos = 0;
            step = 1;
         }

         while(true) {
            if(step == 0) {
               int keyIndex = pos;
               char[] buffer = chars;

               while(true) {
                  char ch = buffer[pos];
                  int mask;
                  // The XOR key cycles through five values by position modulo 5, with a different
                  // set of values than the other tables.
                  switch(keyIndex % 5) {
                  case 0:
                     mask = 18;
                     break;
                  case 1:
                     mask = 55;
                     break;
                  case 2:
                     mask = 13;
                     break;
                  case 3:
                     mask = 25;
                     break;
                  default:
                     mask = 105;
                     break;
                  }

                  buffer[pos] = (char)(mask ^ ch);
                  pos = keyIndex + 1;
                  if(length != 0) {
                     break;
                  }

                  buffer = chars;
                  keyIndex = pos;
                  pos = length;
               }

               step = 1;
               continue;
            }

            if(length <= pos) {
               String value = (new String(chars)).intern();
               switch(state) {
               case 0:
                  decoded[index] = value;
                  strings = decoded;
                  break decode;
               default:
                  decoded[index] = value;
                  encoded = "";
                  index = 1;
                  state = 0;
                  continue decode;
               }
            }

            step = 0;
         }
      }
   }
}
