/*
 * Declares Retrofit calls for sign-in, token refresh, password reset, registration, SMS codes, and
 * reading and writing a profile. The Gson converter sends request objects as JSON bodies. Each
 * call returns the raw Response, so failure codes reach the caller as data instead of errors.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.common.Feedback;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.beans.g.a.ImageRequest2;
import com.lorbetro.model.beans.g.a.LoginByCodeRequest;
import com.lorbetro.model.beans.g.a.LoginByPasswordRequest;
import com.lorbetro.model.beans.g.a.LoginRequest;
import com.lorbetro.model.beans.g.a.ThirdPartyLoginRequest;
import com.lorbetro.model.beans.g.a.UpdateProfileRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * With the default hosts, refresh_token lands at path segment index 1, after v2 at index 0. That
 * is the segment TokenRefreshInterceptor checks to spot a 401 from the refresh call itself.
 */
public interface UserService {

    /**
     * 使用密码登录
     */
    @POST("login")
    Observable<Response<LoginResult>> loginWithPassword(@Body LoginByPasswordRequest param);

    /**
     * Posts to the same login path as loginWithPassword; the two differ only in the body type that
     * is serialized.
     */
    @POST("login")
    Observable<Response<LoginResult>> loginWithThirdParty(@Body ThirdPartyLoginRequest param);


    /**
     * 使用refresh_token刷新access_token
     */
    @POST("refresh_token")
    Observable<Response<LoginResult>> refreshToken(@Body LoginByCodeRequest param);


    /**
     * 重置密码
     */
    @POST("reset_password")
    Observable<Response<Feedback>> resetPassword(@Body LoginRequest param);


    /**
     * 注册用户
     */
    @POST("users")
    Observable<Response<Feedback>> registerUser(@Body LoginRequest param);


    /**
     * The mobile number travels in the query string; there is no body.
     */
    @POST("smsCode")
    Observable<Response<Void>> sendSmsCode(@Query("mobile") String mobile);


    /**
     * PUT sends the ImageRequest2 as JSON for the user in the path and maps the reply to
     * UserInfo2.
     */
    @PUT("users/{userId}/head")
    Observable<Response<UserInfo2>>updateAvatar(@Path("userId") String userId, @Body ImageRequest2 imageRequest);


    /**
     * 更新用户信息
     */
    @PATCH("users/{userId}")
    Observable<Response<UserInfo2>> updateUserInfo(@Path("userId") String userId, @Body UpdateProfileRequest updateProfileRequest);


    /**
     * 获取用户信息
     */
    @GET("users/{userId}")
    Observable<Response<UserInfo2>> getUserInfo(@Path("userId") String userId);

}
