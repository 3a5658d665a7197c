/*
 * Drives the profile edit screen. takePhoto loads the user's profile into profile through
 * ProfileLoadSubscriber. The gender, birthday and intro setters change that object and send it
 * with updateProfile, each with its own subscriber. processUri chooses a file for a cropped
 * portrait, and setCount with request code 0 decodes that file and uploads it as the avatar. The
 * setters need profile to be loaded first, while the getters fall back to defaults when it is
 * null.
 */
package com.lorbetro.ui.activity.impl;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.BitmapUtil;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.AvatarView;
import com.lorbetro.ui.activity.contract.PersonalInformationView;
import com.lorbetro.util.ImageFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfileEditPresenter extends TaggedBase implements AvatarView {
    /**
     * Portrait folder on external storage, computed once when the class loads.
     */
    private static final String PORTRAIT_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Lorbetro/Portrait/";
    final PersonalInformationView view;
    UserInfo2 profile;
    private Uri portraitUri;
    private File portraitFile;
    private String portraitPath;
    private Bitmap portraitBitmap;
    private final ProfileService profileRepository;

    public ProfileEditPresenter(PersonalInformationView view) {
        this.view = view;
        profileRepository = new UserProfileModel();
    }

    @Override
    public Uri processUri(Uri uri) {
        // This local variable shadows the field. It stays null, and null is returned, when
        // external storage is not mounted.
        Uri portraitUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = new File(PORTRAIT_DIR);
            if (!f.exists()) {
                f.mkdirs();
            }
            // The 14-digit yyyyMMddHHmmss stamp makes each crop name distinct; a source photo.png
            // gives amstours_crop_ plus the stamp plus .png.
            String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            String path = BitmapUtil.uriToSdcardPath(uri);

            // The source path is looked up in two ways. When neither gives an extension, jpg is
            // used.
            if (TextUtils.isEmpty(path)) {
                path = BitmapUtil.getPathFromUri(view.getActivity(), uri);
            }
            String type = ImageFileUtils.getFileExtension(path);
            if (TextUtils.isEmpty(type)) {
                type = "jpg";
            }
            String name = "amstours_" + "crop_" + format + "." + type;
            // The path, file and URI are kept in fields so that setCount can find the cropped file
            // later.
            portraitPath = PORTRAIT_DIR + name;
            portraitFile = new File(portraitPath);
            this.portraitUri = Uri.fromFile(portraitFile);
            portraitUri = this.portraitUri;
        } else {
            view.showToastById(R.string.txt_clear_tip);
        }
        return portraitUri;
    }

    @Override
    public void takePhoto() {
        TokenPayload payload = UserLocalStore.getUserInfoInToken(view.getActivity());
        if (payload != null) {
            profileRepository.loadUserInfo(payload.getUid(), new ProfileLoadSubscriber(this));
        }
    }

    @Override
    public void setRequestCode(int gender) {
        // profile must already have been loaded by takePhoto, or this throws a
        // NullPointerException. setPath and setName have the same requirement.
        profile.setSex(gender);
        LogUtil.error("uid=" + UserLocalStore.getUserInfo(view.getActivity())
                .getId().toString());
        profileRepository.updateProfile(profile, new GenderSubscriber(this, gender));
    }

    @Override
    public void setPath(String result) {
        profile.setBirthday(result);
        profileRepository.updateProfile(profile, new BirthdaySubscriber(this, result));
    }

    @Override
    public int getCount() {
        // Before the profile loads, getCount returns 0 and getPath returns an empty string.
        return profile == null ? 0 : profile.getSex();
    }

    @Override
    public void setName(String name) {
        profile.setSelf_intro(name);
        profileRepository.updateProfile(profile, new IntroSubscriber(this, name));
    }

    @Override
    public void setCount(int requestCode) {
        boolean isNetworkAvailable = ConnectivityUtils.isNetworkAvailable(
                view.getActivity().getApplicationContext());
        // Without a network only a toast is shown, and no upload starts.
        if (!isNetworkAvailable) {
            view.getActivity().showToast(view.getActivity().getString(
                    R.string.network_anomalies));
        } else {
            // Only request code 0 triggers anything; other codes are ignored.
            if (requestCode == 0) {
                // The crop file must exist. It is decoded scaled, with 100 and 100 passed as the
                // target size.
                if (!TextUtils.isEmpty(portraitPath) && portraitFile.exists()) {
                    portraitBitmap = BitmapUtil.decodeFileScaled(portraitPath,
                            100, 100);
                    if (portraitBitmap != null) {
                        UserInfo2 currentUser = UserLocalStore.getUserInfo(view
                                .getActivity().getApplicationContext());
                        // The upload uses the id of the locally stored user, not of profile. When
                        // no user is stored, nothing is sent.
                        if (currentUser != null) {
                            profileRepository.uploadAvatar(
                                    currentUser.getId(), portraitBitmap, new AvatarSubscriber(
                                            ProfileEditPresenter.this));
                        }
                    } else {
                        view.hideLoading();
                        view.getActivity().showToast(
                                view.getActivity().getString(R.string.txt_upload_tip));
                    }

                } else {
                    view.showToastById(R.string.txt_upload_tip);
                }
            }
        }
    }

    @Override
    public String getPath() {
        return profile == null ? "" : profile.getBirthday();
    }

    @Override
    public boolean isEnabled() {
        // True once a profile has been loaded.
        return profile != null;
    }
}
