// Stand-in for JMessage's UserInfo (the vendor's IM SDK, never used here): a user's profile as the
// IM internals (userinfo.UserInfoImpl) keep it.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

/**
 * Keeps a user's profile in plain fields whose setters just assign, with no server call; isFriend
 * is true only when the stored flag is 1, and getAvatar gives the avatar's media id, while avatar
 * loading, birthday, friend-list, no-disturb and note-name updates are left to subclasses.
 */
public abstract class UserInfo {
    protected long userID;
    protected String userName;
    protected String nickname;
    // Public: the IM internals' callbacks set them on a UserInfoImpl.
    public String notename;
    public String noteText;
    protected String birthday;
    protected String gender;
    public String avatarMediaID;
    protected String signature;
    protected String region;
    protected String address;
    protected String appkey;
    protected int star;
    protected int blacklist;
    protected int noDisturb;
    protected int isFriend;

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return notename;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatarMediaID;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public boolean isFriend() {
        return isFriend == 1;
    }

    public abstract String getAppKey();

    public abstract long getBirthday();

    public abstract void setBirthday(long time);

    public abstract File getAvatarFile();

    public abstract void getAvatarFileAsync(DownloadAvatarCallback callback);

    public abstract void getAvatarBitmap(GetAvatarBitmapCallback callback);

    public abstract void getBigAvatarBitmap(GetAvatarBitmapCallback callback);

    public abstract void removeFromFriendList(BasicCallback callback);

    public abstract void setNoDisturb(int noDisturb, BasicCallback callback);

    public abstract void updateNoteName(String noteName, BasicCallback callback);

    public abstract void updateNoteText(String noteText, BasicCallback callback);
}
