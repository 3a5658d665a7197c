/*
 * Concrete user profile model behind the UserInfo API, plus the calls that read or change it.
 * Avatar requests move through an in-memory AvatarCache, the local full-size and small avatar
 * files, and background tasks on TaskExecutor that download through AvatarDownloader. Note name,
 * note text, no-disturb and friend removal go through UserRequestHelper, and the wrapping
 * callbacks write the fields back only when the server reply allows. Birthday is kept as a
 * formatted string and converted to and from milliseconds with one pattern from a 27-entry string
 * table decoded once in the static initializer.
 */
package cn.jpush.im.android.userinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jpush.android.Configs;
import cn.jpush.android.util.Logger;
import cn.jpush.im.android.IMCore;
import cn.jpush.im.android.IMGlobals;
import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.download.BitmapCompressor;
import cn.jpush.im.android.download.CallbackUtils;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.android.download.CommentDetailPresenterImpl;
import cn.jpush.im.android.download.MediaIdUtils;
import cn.jpush.im.android.download.ValidationUtils;
import cn.jpush.im.android.helpers.AvatarCache;
import cn.jpush.im.android.helpers.UserRequestHelper;
import cn.jpush.im.android.concurrent.TaskExecutor;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class UserInfoImpl extends UserInfo {
   /**
    * Returns the stored text as it is, unlike getBirthday, which parses it into milliseconds.
    */
   public final String getBirthdayString() {
      return this.birthday;
   }

   /**
    * Sets the field directly with no server request. NoDisturbCallback calls it after a successful
    * reply, while setNoDisturb is the method that actually sends the request.
    */
   public final void setNoDisturb2(int noDisturb) {
      this.noDisturb = noDisturb;
   }

   public final void setUserID(long userID) {
      this.userID = userID;
   }

   /**
    * Delivers the full-size avatar file: an existing local file is reported at once with code 0, a
    * disconnected client gets 871310, and only otherwise is a DownloadAvatarTask scheduled.
    * AvatarBitmapTask calls this after its own local check fails.
    */
   public final void downloadAvatar(DownloadAvatarCallback callback) {
      // When checkBeforeCall returns false the method does nothing further.
      if(CallbackUtils.checkBeforeCall(strings[6], callback, CallbackType.DOWNLOAD_AVATAR)) {
         File avatarFile = this.getLocalAvatarFile();
         if(avatarFile != null && avatarFile.exists()) {
            CallbackUtils.dispatch(callback, 0, strings[4], CallbackType.DOWNLOAD_AVATAR, avatarFile);
         } else if(!IMCore.isConnected()) {
            CallbackUtils.dispatch(callback, 871310, strings[5], CallbackType.DOWNLOAD_AVATAR);
         } else {
            TaskExecutor.execute(new DownloadAvatarTask(this, callback));
         }
      }

   }

   /**
    * Copies the profile fields from other. Each flag left false keeps this object's current
    * blacklist, no-disturb, or friend data (note name, note text, friend flag) instead of taking
    * the other's.
    */
   public final void copyFrom(UserInfoImpl other, boolean copyBlacklist, boolean copyNoDisturb, boolean copyFriendInfo) {
      this.userName = other.getUserName();
      this.userID = other.getUserID();
      // The raw birthday string is copied first, and setBirthday rewrites it in this class's
      // format only when it parses to a positive time. A string that is empty, fails to parse, or
      // gives 0 or less stays exactly as copied.
      this.birthday = other.birthday;
      if(other.getBirthday() > 0L) {
         this.setBirthday(other.getBirthday());
      }
      this.gender = other.gender;
      this.setGender(other.getGender());
      this.setAddress(other.getAddress());
      // Takes the media ID from getAvatar(), so later avatar file and cache lookups on this object
      // use the other user's ID.
      this.avatarMediaID = other.getAvatar();
      this.setNickname(other.getNickname());
      this.setRegion(other.getRegion());
      this.setSignature(other.getSignature());
      this.setStar(other.getStar());
      if(copyBlacklist) {
         this.setBlacklist(other.getBlacklist());
      }

      if(copyNoDisturb) {
         this.noDisturb = other.getNoDisturb();
      }

      if(copyFriendInfo) {
         this.setNotename(other.getNotename());
         this.setNoteText(other.getNoteText());
         this.setFriend(other.isFriend());
      }

   }

   public final void setBirthdayString(String birthday) {
      this.birthday = birthday;
   }

   /**
    * Stored as 1 or 0 in isFriend, which toString prints as that number.
    */
   public final void setFriend(boolean friend) {
      this.isFriend = friend?1:0;
   }

   public final String getGenderText() {
      return this.gender;
   }

   /**
    * Chooses the name to show: the note name when preferNoteName is true and it is non-empty,
    * otherwise the nickname if non-empty, otherwise the user name. With notename "" and nickname
    * "nick", the result is "nick" whichever flag is passed.
    */
   public final String getDisplayName(boolean preferNoteName) {
      String displayName;
      if(TextUtils.isEmpty(this.notename) || !preferNoteName) {
         if(TextUtils.isEmpty(this.nickname)) {
            displayName = this.userName;
         } else {
            displayName = this.nickname;
         }
      } else {
         displayName = this.notename;
      }

      return displayName;
   }

   public final void setGenderText(String gender) {
      this.gender = gender;
   }

   /**
    * Decodes the full-size local file on the calling thread; returns null when there is no file or
    * decodeFile fails.
    */
   public final Bitmap getLocalAvatarBitmap() {
      File avatarFile = this.getLocalAvatarFile();
      return avatarFile != null?BitmapFactory.decodeFile(avatarFile.getAbsolutePath()):null;
   }

   public final void setAvatarMediaID(String avatarMediaID) {
      this.avatarMediaID = avatarMediaID;
   }

   /**
    * A valid media ID is mapped to its local avatar path, and any other value is used as a path
    * directly. The File is returned only if it exists; an empty path or a missing file gives null.
    */
   public final File getLocalAvatarFile() {
      String path = this.avatarMediaID;
      if(ValidationUtils.isValidMediaId(path)) {
         path = CommentDetailPresenterImpl.getAvatarPath(path);
      }

      Logger.trace();
      File file = null;
      if(!TextUtils.isEmpty(path)) {
         if((file = new File(path)).exists()) {
            return file;
         }

         file = null;
      }

      return file;
   }

   public final void setUserName(String userName) {
      this.userName = userName;
   }

   public final void setAppKey(String appkey) {
      this.appkey = appkey;
   }

   /**
    * Falls back to the global Configs.appKey, with a log line, when no per-user key was set; the
    * field itself stays null.
    */
   @Override
   public final String getAppKey() {
      String appKey;
      if(this.appkey == null) {
         Logger.log(strings[8], strings[7]);
         appKey = Configs.appKey;
      } else {
         appKey = this.appkey;
      }

      return appKey;
   }

   /**
    * A cache hit is dispatched at once with code 0. A miss goes through getAvatarFileAsync with a
    * CacheAvatarCallback, which decodes the small file and caches it so later calls hit the cache.
    */
   @Override
   public final void getAvatarBitmap(GetAvatarBitmapCallback callback) {
      Logger.trace();
      if(CallbackUtils.checkBeforeCall(strings[3], callback, CallbackType.GET_AVATAR_BITMAP)) {
         Bitmap bitmap = AvatarCache.getInstance().get(this.avatarMediaID);
         if(bitmap == null) {
            this.getAvatarFileAsync(new CacheAvatarCallback(this, callback));
         } else {
            CallbackUtils.dispatch(callback, 0, strings[4], CallbackType.GET_AVATAR_BITMAP, bitmap);
         }
      }

   }

   /**
    * Resolves the small avatar: for a valid media ID it returns the file at the small-avatar path,
    * building it when absent by compressing the local full-size file under the ID's file name. An
    * invalid ID gives null. If neither file exists, the returned File still points at the missing
    * small path, so callers must check exists().
    */
   @Override
   public final File getAvatarFile() {
      String fileName = MediaIdUtils.getFileName(this.avatarMediaID);
      String path = this.avatarMediaID;
      File avatarFile = null;
      if(ValidationUtils.isValidMediaId(path)) {
         path = CommentDetailPresenterImpl.getSmallAvatarPath(path);
         File file = avatarFile = new File(path);
         if(!file.exists()) {
            // Build the small avatar from the local full-size file
            file = this.getLocalAvatarFile();
            if(file != null) {
               // The new File uses the path that BitmapCompressor.compress returns, not the
               // small-avatar path computed above.
               avatarFile = new File(BitmapCompressor.compress(file.getAbsolutePath(), new BitmapFactory.Options(), 75, fileName));
            }
         }
      }

      return avatarFile;
   }

   /**
    * Schedules AvatarFileTask, which does all file checks and any download off the calling thread.
    */
   @Override
   public final void getAvatarFileAsync(DownloadAvatarCallback callback) {
      if(CallbackUtils.checkBeforeCall(strings[0], callback, CallbackType.DOWNLOAD_AVATAR)) {
         TaskExecutor.execute(new AvatarFileTask(this, callback));
      }

   }

   /**
    * Unlike getAvatarBitmap this bypasses AvatarCache; AvatarBitmapTask decodes the local
    * full-size file, or downloads it, on every call.
    */
   @Override
   public final void getBigAvatarBitmap(GetAvatarBitmapCallback callback) {
      if(CallbackUtils.checkBeforeCall(strings[2], callback, CallbackType.GET_AVATAR_BITMAP)) {
         TaskExecutor.execute(new AvatarBitmapTask(this, callback));
      }

   }

   /**
    * Parses the stored birthday with pattern entry 9 into epoch milliseconds. An empty string or a
    * parse failure yields 0, and the failure only prints its stack trace. A new SimpleDateFormat
    * per call keeps that non-thread-safe class from being shared between threads.
    */
   @Override
   public final long getBirthday() {
      long time = 0L;
      if(!TextUtils.isEmpty(this.birthday)) {
         SimpleDateFormat format = new SimpleDateFormat(strings[9]);

         try {
            time = format.parse(this.birthday).getTime();
         } catch (ParseException e) {
            e.printStackTrace();
         }
      }

      return time;
   }

   @Override
   public final void removeFromFriendList(BasicCallback callback) {
      // The request ID comes from CallbackUtils.nextRequestId. The friend flag and notes change
      // only in RemoveFriendCallback after code 0.
      UserRequestHelper.removeFromFriendList(IMGlobals.context, this.userID, CallbackUtils.nextRequestId(), new RemoveFriendCallback(this, callback));
   }

   @Override
   public final void setBirthday(long time) {
      // Zero or negative times are stored as the date of time 0, so setBirthday(0) and
      // setBirthday(-5) store the same text; copyFrom calls this only for positive values.
      Date date = time > 0L?new Date(time):new Date(0L);
      this.birthday = (new SimpleDateFormat(strings[9])).format(date);
   }

   /**
    * Any value other than 1 sends a removal request. NoDisturbCallback receives the same value, so
    * it knows which success code to accept. Here the request ID comes from IMCore.nextRequestId,
    * while the note and friend calls use CallbackUtils.nextRequestId.
    */
   @Override
   public final void setNoDisturb(int noDisturb, BasicCallback callback) {
      if(1 == noDisturb) {
         UserRequestHelper.addToNoDisturb(IMGlobals.context, this.userID, IMCore.nextRequestId(), new NoDisturbCallback(this, noDisturb, callback));
      } else {
         UserRequestHelper.removeFromNoDisturb(IMGlobals.context, this.userID, IMCore.nextRequestId(), new NoDisturbCallback(this, noDisturb, callback));
      }
   }

   /**
    * Builds the text from labels in the string table, appending a single quote after each
    * string-valued field and a closing brace at the end; numeric fields such as userID and star
    * have no quote.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(strings[25]);
      builder.append(this.userID).append(strings[11]).append(this.userName).append('\'').append(strings[18]).append(this.nickname).append('\'').append(strings[22]).append(this.notename).append('\'').append(strings[20]).append(this.noteText).append('\'').append(strings[10]).append(this.star).append(strings[15]).append(this.blacklist).append(strings[12]).append(this.noDisturb).append(strings[23]).append(this.avatarMediaID).append('\'').append(strings[19]).append(this.birthday).append('\'').append(strings[21]).append(this.signature).append('\'').append(strings[24]).append(this.gender).append('\'').append(strings[16]).append(this.region).append('\'').append(strings[17]).append(this.address).append('\'').append(strings[14]).append(this.appkey).append('\'').append(strings[13]).append(this.isFriend).append('\'').append('}');
      return builder.toString();
   }

   /**
    * An invalid note name is rejected locally with 871305 and never sent. A valid one is sent as
    * the note name with a null note text, and NoteNameCallback stores it on success.
    */
   @Override
   public final void updateNoteName(String noteName, BasicCallback callback) {
      if(!ValidationUtils.isValidNoteName(noteName)) {
         CallbackUtils.dispatch(callback, 871305, strings[1], CallbackType.BASIC);
      } else {
         // Passing null for the note text sends only the note name in this request.
         UserRequestHelper.updateNote(IMGlobals.context, noteName, (String)null, this.userID, CallbackUtils.nextRequestId(), new NoteNameCallback(this, noteName, callback));
      }

   }

   /**
    * An invalid note text is rejected locally with 871306 and never sent. A valid one is sent with
    * a null note name, and NoteTextCallback stores it on success.
    */
   @Override
   public final void updateNoteText(String noteText, BasicCallback callback) {
      if(!ValidationUtils.isValidNoteText(noteText)) {
         CallbackUtils.dispatch(callback, 871306, strings[26], CallbackType.BASIC);
      } else {
         UserRequestHelper.updateNote(IMGlobals.context, (String)null, noteText, this.userID, CallbackUtils.nextRequestId(), new NoteTextCallback(this, noteText, callback));
      }

   }

   /**
    * Holds 27 decoded entries used by the methods above; entry 9 is the date pattern that
    * getBirthday and setBirthday share, so both read and write the same format.
    */
   private static final String[] strings;

   // Decodes the obfuscated string table
   static {
      String[] decoded = new String[27];
      int index = 0;
      String encoded = "";
      int state = -1;

      // Each pass decodes one string into decoded[index]: state -1 fills index 0, each state k
      // from 0 to 24 fills index k+1, and state 25 fills index 26. Only then is the field
      // assigned, so it never holds a partly filled array.
      decode:
      while(true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int step;
         if(length <= 1) {
            step = 0;
         } else {
            step = 1;
         }

         while(true) {
            if(step == 0) {
               int keyIndex = pos;
               char[] buffer = chars;

               while(true) {
                  char ch = buffer[pos];
                  int mask;
                  // The XOR key cycles through five values by position modulo 5, so positions 0, 5
                  // and 10 use the same key value.
                  switch(keyIndex % 5) {
                  case 0:
                     mask = 4;
                     break;
                  case 1:
                     mask = 68;
                     break;
                  case 2:
                     mask = 2;
                     break;
                  case 3:
                     mask = 107;
                     break;
                  default:
                     mask = 125;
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
               // Interning makes each entry the same instance as any equal string literal
               // elsewhere.
               String value = (new String(chars)).intern();
               switch(state) {
               case 0:
                  decoded[index] = value;
                  index = 2;
                  encoded = "";
                  state = 1;
                  continue decode;
               case 1:
                  decoded[index] = value;
                  index = 3;
                  encoded = "";
                  state = 2;
                  continue decode;
               case 2:
                  decoded[index] = value;
                  index = 4;
                  encoded = "";
                  state = 3;
                  continue decode;
               case 3:
                  decoded[index] = value;
                  index = 5;
                  encoded = "";
                  state = 4;
                  continue decode;
               case 4:
                  decoded[index] = value;
                  index = 6;
                  encoded = "";
                  state = 5;
                  continue decode;
               case 5:
                  decoded[index] = value;
                  index = 7;
                  encoded = "";
                  state = 6;
                  continue decode;
               case 6:
                  decoded[index] = value;
                  index = 8;
                  encoded = "";
                  state = 7;
                  continue decode;
               case 7:
                  decoded[index] = value;
                  index = 9;
                  encoded = "";
                  state = 8;
                  continue decode;
               case 8:
                  decoded[index] = value;
                  index = 10;
                  encoded = "";
                  state = 9;
                  continue decode;
               case 9:
                  decoded[index] = value;
                  index = 11;
                  encoded = "";
                  state = 10;
                  continue decode;
               case 10:
                  decoded[index] = value;
                  index = 12;
                  encoded = "";
                  state = 11;
                  continue decode;
               case 11:
                  decoded[index] = value;
                  index = 13;
                  encoded = "";
                  state = 12;
                  continue decode;
               case 12:
                  decoded[index] = value;
                  index = 14;
                  encoded = "";
                  state = 13;
                  continue decode;
               case 13:
                  decoded[index] = value;
                  index = 15;
                  encoded = "";
                  state = 14;
                  continue decode;
               case 14:
                  decoded[index] = value;
                  index = 16;
                  encoded = "";
                  state = 15;
                  continue decode;
               case 15:
                  decoded[index] = value;
                  index = 17;
                  encoded = "";
                  state = 16;
                  continue decode;
               case 16:
                  decoded[index] = value;
                  index = 18;
                  encoded = "";
                  state = 17;
                  continue decode;
               case 17:
                  decoded[index] = value;
                  index = 19;
                  encoded = "";
                  state = 18;
                  continue decode;
               case 18:
                  decoded[index] = value;
                  index = 20;
                  encoded = "";
                  state = 19;
                  continue decode;
               case 19:
                  decoded[index] = value;
                  index = 21;
                  encoded = "";
                  state = 20;
                  continue decode;
               case 20:
                  decoded[index] = value;
                  index = 22;
                  encoded = "";
                  state = 21;
                  continue decode;
               case 21:
                  decoded[index] = value;
                  index = 23;
                  encoded = "";
                  state = 22;
                  continue decode;
               case 22:
                  decoded[index] = value;
                  index = 24;
                  encoded = "";
                  state = 23;
                  continue decode;
               case 23:
                  decoded[index] = value;
                  index = 25;
                  encoded = "";
                  state = 24;
                  continue decode;
               case 24:
                  decoded[index] = value;
                  index = 26;
                  encoded = "";
                  state = 25;
                  continue decode;
               case 25:
                  decoded[index] = value;
                  strings = decoded;
                  break decode;
               default:
                  decoded[index] = value;
                  index = 1;
                  encoded = "";
                  state = 0;
                  continue decode;
               }
            }

            step = 0;
         }
      }
   }
}
