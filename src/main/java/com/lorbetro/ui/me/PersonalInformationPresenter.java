/*
 * Holds the last profile the server returned and copies it into UserLocalStore and onto the screen
 * through show. Each edit changes one field of that held profile and sends the whole profile with
 * updateProfile. A success shows the returned profile; a failure shows an error and reloads from
 * the server. The avatar takes two steps: getCropOutputUri picks the file the crop screen writes,
 * then handleCroppedImage reads that same file.
 */
package com.lorbetro.ui.me;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lorbetro.androidlib.util.BitmapUtil;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.util.ImageFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The logged-in user's profile: loads it, saves each edited field and uploads a cropped avatar.
 * The edits need the profile loaded first (isUserInfoLoaded).
 */
public class PersonalInformationPresenter {
    private final UserProfileModel profileModel = new UserProfileModel();
    private PersonalInformationView view;
    /**
     * Null until a load succeeds; replaced by every successful save or upload, so later edits
     * start from the server's copy.
     */
    private UserInfo2 profile;
    /**
     * Set by getCropOutputUri and read by handleCroppedImage, which reports failure if it was
     * never set or the file was not written.
     */
    private File cropFile;

    @Inject
    public PersonalInformationPresenter() {
    }

    public void attachView(PersonalInformationView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    private Context context() {
        return (Context) view.getViewHost();
    }

    public void loadUserInfo() {
        TokenPayload user = UserLocalStore.getUserInfoInToken(context());
        // With no stored token nothing is loaded and the screen keeps its current fields.
        if (user == null) {
            return;
        }
        profileModel.loadUserInfo(user.getUid(), new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onNext(Response<UserInfo2> response) {
                if (view != null && response.isSuccessful()) {
                    show(response.body());
                }
            }
        });
    }

    private void show(UserInfo2 info) {
        profile = info;
        // Each profile shown is also written to local storage, so the stored copy follows the
        // server's.
        UserLocalStore.saveUserInfo(context(), info);
        view.showUserIcon(info.getHead_uri());
        view.showUsername(info.getName());
        view.showSex(info.getSex());
        view.showBirthday(info.getBirthday());
        view.showDescription(info.getSelf_intro());
    }

    public boolean isUserInfoLoaded() {
        return profile != null;
    }

    public int getGender() {
        // Before a load, these return 0 and an empty string instead of reading the null profile.
        return profile == null ? 0 : profile.getSex();
    }

    public String getBirthday() {
        return profile == null ? "" : profile.getBirthday();
    }

    public void updateGender(int gender) {
        // The held profile changes before the request, so after a rejected save the edited value
        // stays in memory until the reload that save triggers replaces it.
        profile.setSex(gender);
        save();
    }

    public void updateBirthday(String date) {
        profile.setBirthday(date);
        save();
    }

    public void updateDescription(String desc) {
        profile.setSelf_intro(desc);
        save();
    }

    private void save() {
        profileModel.updateProfile(profile, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onNext(Response<UserInfo2> response) {
                if (view == null) return;
                if (response.isSuccessful()) {
                    show(response.body());
                } else {
                    view.showUpdateFailure();
                    // A rejected save reloads the profile so the screen and the held copy go back
                    // to the server's values when that load succeeds.
                    loadUserInfo();
                }
            }
        });
    }

    /**
     * The file the crop screen writes to: a time-stamped name with the source's extension in the
     * Portrait folder.
     */
    public Uri getCropOutputUri(Uri source) {
        File dir = ImageFileUtils.getSubDir("Portrait");
        String path = BitmapUtil.uriToSdcardPath(source);
        String extension = ImageFileUtils.getFileExtension(path);
        // An empty extension falls back to jpg.
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        // The name joins acme_crop_, a 14-digit yyyyMMddHHmmss stamp and the extension, so a png
        // source gives acme_crop_, the stamp and .png.
        cropFile = new File(dir, "acme_crop_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "." + extension);
        return Uri.fromFile(cropFile);
    }

    /**
     * Uploads the crop result (request code 0) as the avatar, decoded at 100x100.
     */
    public void handleCroppedImage(int requestCode) {
        // Any other request code, a missing file or an unloaded profile ends with the failure
        // message before anything is decoded; uploadAvatar needs the profile's id.
        if (requestCode != 0 || cropFile == null || !cropFile.exists() || profile == null) {
            view.showUpdateFailure();
            return;
        }
        // The crop is decoded scaled to 100 by 100 before upload; a null decode counts as a
        // failure.
        Bitmap bitmap = BitmapUtil.decodeFileScaled(cropFile.getAbsolutePath(), 100, 100);
        if (bitmap == null) {
            view.showUpdateFailure();
            return;
        }
        profileModel.uploadAvatar(profile.getId(), bitmap, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onNext(Response<UserInfo2> response) {
                if (view == null) return;
                if (response.isSuccessful()) {
                    show(response.body());
                } else {
                    view.showUpdateFailure();
                }
            }
        });
    }
}
