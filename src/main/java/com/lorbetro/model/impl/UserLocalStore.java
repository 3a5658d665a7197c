/*
 * Persists login session data and a few app flags in two SharedPreferences files, opened from the
 * given Context on every call. "user_login_info" stores the user info, the token response and the
 * decoded token payload, each as a Gson JSON string. "environment_flag" stores article timestamps,
 * one-way read flags and the first-init time. saveUserToken also decodes the access token's middle
 * segment and stores it through saveUserInfoInToken. clearUserSession removes all three session
 * keys, and through clearUserToken it also resets RetrofitClient's current user.
 */
package com.lorbetro.model.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.net.RetrofitClient;

/**
 * 用户信息存储
 *
 */

public class UserLocalStore {


    /**
     * Returns null when nothing has been saved. Gson throws if the stored string does not parse as
     * UserInfo2.
     */
    public static UserInfo2 getUserInfo(Context globalContext) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String usrJson = preferences.getString("user_info", null);
        UserInfo2 userinfo = null;
        if (usrJson != null) {
            userinfo = gson.fromJson(usrJson, UserInfo2.class);
        }
        return userinfo;
    }

    public static void saveUserInfo(Context globalContext, UserInfo2 info) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // getUserInfo call right after this sees the new value.
        preferences.edit().putString("user_info", gson.toJson(info)).apply();
    }

    public static void clearUserInfo(Context globalContext) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        // commit writes synchronously; its boolean result is ignored.
        preferences.edit().remove("user_info").commit();
    }

    public static LoginResult getUserToken(Context globalContext) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String usrJson = preferences.getString("user_token", null);
        LoginResult loginResult = null;
        if (usrJson != null) {
            loginResult = gson.fromJson(usrJson, LoginResult.class);
        }
        return loginResult;
    }

    public static void saveUserToken(Context globalContext, LoginResult loginResult) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        preferences.edit().putString("user_token", gson.toJson(loginResult)).apply();
        // 解析 access token 的 payload 部分并保存
        String tokenPayload = loginResult.getAccess_token().split("\\.")[1];
        // A token without a '.' has already failed at the split above, outside this try, after
        // user_token was written.
        try {
            // URL_SAFE decoding is used because the segment is taken from a dot-separated token. A
            // malformed segment throws and is caught below.
            byte[] usrInfoJson = Base64.decode(tokenPayload, Base64.URL_SAFE);
            Log.d("UserLocalModel", "usrInfoJson DEFAULT  :" + new String(usrInfoJson, "utf-8"));
            // The decoded bytes are read as UTF-8 and parsed into TokenPayload before they are
            // stored.
            saveUserInfoInToken(globalContext, gson.fromJson(new String(usrInfoJson, "utf-8"), TokenPayload.class));
        } catch (Exception e) {
            // Failures are only printed, so user_info_in_token keeps whatever value it held before
            // while user_token is already updated.
            e.printStackTrace();
        }
    }

    public static void clearUserToken(Context globalContext) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        preferences.edit().remove("user_token").commit();
        // Also resets the current user held by RetrofitClient, so the stored token and the network
        // client are cleared together.
        RetrofitClient.clearCurrentUser();
    }


    public static TokenPayload getUserInfoInToken(Context globalContext) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String usrJson = preferences.getString("user_info_in_token", null);
        TokenPayload tokenPayload = null;
        if (usrJson != null) {
            tokenPayload = gson.fromJson(usrJson, TokenPayload.class);
        }
        return tokenPayload;
    }

    public static void saveUserInfoInToken(Context globalContext, TokenPayload tokenPayload) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        preferences.edit().putString("user_info_in_token", gson.toJson(tokenPayload)).apply();
    }

    public static void clearUserInfoInToken(Context globalContext) {
        SharedPreferences preferences = globalContext.getSharedPreferences("user_login_info", Context.MODE_PRIVATE);
        preferences.edit().remove("user_info_in_token").commit();
    }

    /**
     * Each clear uses commit, so all three keys are gone from disk by the time this returns.
     */
    public static void clearUserSession(Context globalContext) {
        clearUserToken(globalContext);
        clearUserInfo(globalContext);
        clearUserInfoInToken(globalContext);
    }

    /**
     * Any sourceType other than "news" or "report" returns 0, the same as a type that was never
     * saved. For example, getLatestTime(ctx, "report") reads latest_report_time.
     */
    public static long getLatestTime(Context globalContext, String sourceType) {
        SharedPreferences preferences = globalContext.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        long timestamp = 0;

        switch (sourceType){
            case "news":
                timestamp = preferences.getLong("latest_news_time", 0);
                break;

            case "report":
                timestamp = preferences.getLong("latest_report_time", 0);
                break;
        }

        return timestamp;
    }


    /**
     * An unknown sourceType is logged but nothing is stored. A null sourceType throws
     * NullPointerException at the switch.
     */
    public static void saveLatestTime(Context globalContext, String sourceType, long timestamp) {
        SharedPreferences preferences = globalContext.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        LogUtil.debug("更新最新的文章时间戳:" + sourceType + "," + DateUtil.formatDateTime(timestamp) + "," + timestamp);
        switch (sourceType){
            case "news":
                preferences.edit().putLong("latest_news_time", timestamp).apply();
                break;

            case "report":
                preferences.edit().putLong("latest_report_time", timestamp).apply();
                break;
        }
    }

    public static void markSearchRead(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        // This flag is only ever set to true; no method in this class resets it.
        preferences.edit().putBoolean("search_read", true).apply();
    }

    public static boolean isSearchRead(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        return preferences.getBoolean("search_read", false);
    }


    public static void markHomeRead(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        // Like search_read, this flag is one-way within this class.
        preferences.edit().putBoolean("home_read", true).apply();
    }

    public static boolean isHomeRead(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        return preferences.getBoolean("home_read", false);
    }

    /**
     * Overwrites any earlier value on every call, so the stored time is the time of the most
     * recent call.
     */
    public static void saveFirstInitTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        long t = DateUtil.now();
        preferences.edit().putLong("first_init", t).apply();
    }

    public static long getFirstInitTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE);
        // 0 means saveFirstInitTime has never run.
        return preferences.getLong("first_init", 0);
    }
}
