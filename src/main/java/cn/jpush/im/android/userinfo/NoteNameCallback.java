/*
 * Applies a note name to the UserInfoImpl only after the updateNoteName request reports code 0,
 * then forwards the result to the caller's callback whatever the outcome.
 */
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.api.BasicCallback;

final class NoteNameCallback extends BasicCallback {
   final UserInfoImpl outer;
   final String noteName;
   final BasicCallback callback;

   NoteNameCallback(UserInfoImpl outer, String noteName, BasicCallback callback) {
      this.outer = outer;
      this.noteName = noteName;
      this.callback = callback;
   }

   @Override
   public final void gotResult(int responseCode, String responseMessage) {
      // On any nonzero code the previous note name stays, so the local value changes only after a
      // successful request.
      if(responseCode == 0) {
         this.outer.notename = this.noteName;
      }

      CallbackUtils.dispatch(this.callback, responseCode, responseMessage, CallbackType.BASIC);
   }
}
