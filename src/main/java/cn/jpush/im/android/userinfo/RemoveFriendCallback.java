/*
 * Completes removeFromFriendList. On code 0 it clears the friend flag and both note fields, so
 * getDisplayName falls back to nickname or user name; every result is forwarded to the caller.
 */
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.api.BasicCallback;

final class RemoveFriendCallback extends BasicCallback {
   final UserInfoImpl outer;
   final BasicCallback callback;

   RemoveFriendCallback(UserInfoImpl outer, BasicCallback callback) {
      this.outer = outer;
      this.callback = callback;
   }

   @Override
   public final void gotResult(int responseCode, String responseMessage) {
      if(responseCode == 0) {
         this.outer.setFriend(false);
         this.outer.notename = "";
         this.outer.noteText = "";
      }

      CallbackUtils.dispatch(this.callback, responseCode, responseMessage, CallbackType.BASIC);
   }
}
