/*
 * Applies a note text to the UserInfoImpl only after the updateNoteText request reports code 0,
 * then forwards the result to the caller's callback whatever the outcome.
 */
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.api.BasicCallback;

final class NoteTextCallback extends BasicCallback {
   final UserInfoImpl outer;
   final String noteText;
   final BasicCallback callback;

   NoteTextCallback(UserInfoImpl outer, String noteText, BasicCallback callback) {
      this.outer = outer;
      this.noteText = noteText;
      this.callback = callback;
   }

   @Override
   public final void gotResult(int responseCode, String responseMessage) {
      // On any nonzero code the previous note text stays, so the local value changes only after a
      // successful request.
      if(responseCode == 0) {
         this.outer.noteText = this.noteText;
      }

      CallbackUtils.dispatch(this.callback, responseCode, responseMessage, CallbackType.BASIC);
   }
}
