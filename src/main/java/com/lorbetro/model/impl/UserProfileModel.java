/*
 * Turns user input into request bodies and sends account and profile calls through a
 * Retrofit-generated UserService proxy. Each call runs on RxJava's IO scheduler, and its Response
 * goes to the caller's DefaultSubscriber on the main thread. The constructor creates the proxy
 * once per instance. Some methods only forward ids, while others assemble a request first: profile
 * fields, an avatar as a JPEG data URI, or login credentials routed to the email or mobile field.
 * Nothing is returned, and nothing is stored locally here.
 */
package com.lorbetro.model.impl;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.lorbetro.androidlib.util.BitmapBase64;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.beans.common.Feedback;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.beans.g.a.ImageRequest2;
import com.lorbetro.model.beans.g.a.LoginByCodeRequest;
import com.lorbetro.model.beans.g.a.LoginByPasswordRequest;
import com.lorbetro.model.beans.g.a.LoginRequest;
import com.lorbetro.model.beans.g.a.ThirdPartyLoginRequest;
import com.lorbetro.model.beans.g.a.UpdateProfileRequest;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.service.UserService;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户相关的Api接口实现
 *
 */
public class UserProfileModel implements ProfileService {

    private UserService userApi;

    public UserProfileModel() {
        // One proxy per instance, built from the client returned by RetrofitClient.getRetrofit().
        userApi = RetrofitClient.getRetrofit().create(UserService.class);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void updateProfile(UserInfo2 info, DefaultSubscriber<Response<UserInfo2>> subscriber) {
        // Only these six fields go into the body. The sex value is converted with String.valueOf,
        // while the others are passed as their getters return them.
        UpdateProfileRequest request = new UpdateProfileRequest(
                info.getName(),
                info.getBirthday(),
                info.getCity(),
                info.getCountry(),
                info.getSelf_intro(),
                String.valueOf(info.getSex())
        );
        // The user id is sent as its own argument and is not part of the request body.
        userApi.updateUserInfo(info.getId(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void uploadAvatar(String userId, Bitmap bm, DefaultSubscriber<Response<UserInfo2>> subscriber) {
        // Builds a data URI: the "data:image/jpeg;base64" prefix, a comma, then the bitmap
        // compressed as JPEG at quality 100 and Base64-encoded.
        String base64 = "data:image/jpeg;base64" + "," + BitmapBase64.encodeToBase64(bm, Bitmap.CompressFormat.JPEG, 100);
        // Removes every whitespace character, including any line breaks from the encoder, so the
        // URI is one unbroken string.
        base64 = base64.replaceAll("\\s*", "");
        ImageRequest2 request = new ImageRequest2(base64);

        userApi.updateAvatar(userId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void unbindAccount(String userId, DefaultSubscriber<Response<Void>> subscriber) {
        // Sends only the user id to sendSmsCode. The body is Void, so the outcome is read from the
        // Response status.
        userApi.sendSmsCode(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadUserInfo(String userId, DefaultSubscriber<Response<UserInfo2>> subscriber) {
        userApi.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void loadProfile(String account, DefaultSubscriber<Response<LoginResult>> subscriber) {
        // The account is wrapped in a LoginByCodeRequest and sent to refreshToken, which answers
        // with a LoginResult.
        LoginByCodeRequest request = new LoginByCodeRequest(account);
        userApi.refreshToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void loginByCode(String account, String password, String clientId, String clientSecret, DefaultSubscriber<Response<LoginResult>> subscriber) {
        // Email and mobile both start as null, and exactly one of them is filled in below.
        LoginByPasswordRequest request = new LoginByPasswordRequest(null, null, password, clientId, clientSecret);
        if (account.contains("@")) {
            request.setEmail(account);
        } else {
            request.setMobile(account);
        }
        userApi.loginWithPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void registerUser(String token,
                  String openId,
                  String platform,
                  String type,
                  String emailOrPhone,
                  DefaultSubscriber<Response<LoginResult>> subscriber) {

        // The five arguments go into the request in the order received and are posted through
        // loginWithThirdParty.
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(token, openId, platform, type,
                emailOrPhone);

        userApi.loginWithThirdParty(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void submitFeedback(String account,
                  String code,
                  String clientId,
                  String clientSecret,
                  String grantType,
                  DefaultSubscriber<Response<Feedback>> subscriber) {
        // The code fills the same LoginRequest slot that submitSuggestion fills with a password.
        LoginRequest request = new LoginRequest(account, code, clientId, clientSecret, grantType);

        // Posted to registerUser, and the answer is parsed as a Feedback.
        userApi.registerUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void submitSuggestion(String account,
                  String password,
                  String clientId,
                  String clientSecret,
                  String grantType,
                  DefaultSubscriber<Response<Feedback>> subscriber) {
        // Same request shape as submitFeedback, but sent to resetPassword with the password in the
        // second slot.
        LoginRequest request = new LoginRequest(account, password, clientId, clientSecret, grantType);

        userApi.resetPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
