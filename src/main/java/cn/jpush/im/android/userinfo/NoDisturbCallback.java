/*
 * Wraps the caller's callback for UserInfoImpl.setNoDisturb, updating the local no-disturb value
 * before forwarding the server result.
 */
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.api.BasicCallback;

final class NoDisturbCallback extends BasicCallback {
   final UserInfoImpl outer;
   private int noteType;
   private BasicCallback callback;

   public NoDisturbCallback(UserInfoImpl outer, int noteType, BasicCallback callback) {
      this.outer = outer;
      this.noteType = noteType;
      this.callback = callback;
   }

   @Override
   public final void gotResult(int responseCode, String responseMessage) {
      // Type 1 was an add request, stored as 1 on code 0 or 831001; any other type was a removal,
      // stored as 0 on code 0 or 832001. Any other code leaves the value unchanged but still
      // reaches the caller.
      if(1 == this.noteType) {
         if(responseCode == 0 || 831001 == responseCode) {
            this.outer.setNoDisturb2(1);
         }
      } else if(responseCode == 0 || 832001 == responseCode) {
         this.outer.setNoDisturb2(0);
      }

      CallbackUtils.dispatch(this.callback, responseCode, responseMessage, CallbackType.BASIC);
   }
}
