package com.lorbetro.model.api;

import android.graphics.Bitmap;

import com.lorbetro.model.beans.common.Feedback;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

public interface ProfileService {

    /**
     * Update user profile.
     *
     * @param update   the update info object
     * @param callback the callback to be invoked
     */
    void updateProfile(UserInfo2 update, DefaultSubscriber<Response<UserInfo2>> callback);

    /**
     * Upload user's avatar.
     */
    void uploadAvatar(String userId, Bitmap avatar, DefaultSubscriber<Response<UserInfo2>> cb);

    /**
     * load user's basic profile.
     */
    void loadProfile(String userId, DefaultSubscriber<Response<LoginResult>> cb);

    /**
     * Login by mobile and code
     */
    void loginByCode(String phone, String code, String deviceKey, String channel, DefaultSubscriber<Response<LoginResult>> cb);

    /**
     * Unbind user session.
     *
     * @param userId the user id
     * @param cb     the callback to be invoked
     */
    void unbindAccount(String userId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 提交意见反馈。
     *
     * @param userId     user id
     * @param contact    the contact info
     * @param type       the feedback category
     * @param content    the details of feedback
     * @param imagesUris the images' remote uris, which will be sent together with feedback
     * @param cb         the callback to be invoked
     */
    void submitFeedback(String contact, String type, String content, String userId, String imagesUris, DefaultSubscriber<Response<Feedback>> cb);

    /**
     * Submit a suggestion.
     *
     * @param userId user id
     * @param type   the suggestion sort type
     * @param title  the title of the suggestion
     * @param link   the url link
     * @param desc   detailed content of the suggestion
     * @param cb     the callback invoked after suggestion sent
     */
    void submitSuggestion(String userId, String type, String title, String link, String desc, DefaultSubscriber<Response<Feedback>> cb);

    /**
     * @param userId user id
     * @param cb     the callback to be invoked
     */
    void loadUserInfo(String userId, DefaultSubscriber<Response<UserInfo2>> cb);
}
