/*
 * Persists the logged-in user, the login token and the user data carried inside the token as Gson
 * JSON in the private preferences file "user", under the keys user_info, user_token and
 * user_info_in_token. Saving a token also pushes it to HttpClients and extracts the embedded user
 * data, and clearing it also removes it from HttpClients, so the stored token and the client's
 * token change together. Writes use apply and clears use commit, so removals are done before the
 * clear methods return.
 */
package com.ixdanix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixdanix.model.user.Token;
import com.ixdanix.model.user.User;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpClients;

import java.io.UnsupportedEncodingException;

public class UsrUtil {


    @Deprecated
    public static String getUsrId() {
        return "MNZEwm";
    }

    /**
     * 将登录后获得的用户信息持久化到本地
     *
     * @param usr
     */
    public static void setUsr(Context context, User usr) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        preferences.edit().putString("user_info", gson.toJson(usr)).apply();
    }

    public static User getUsr(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String strUsr = preferences.getString("user_info", null);
        // Returns null when no user has been saved or it has been cleared.
        if (strUsr != null) {
            User usr = gson.fromJson(strUsr, User.class);
            return usr;
        }
        return null;
    }

    public static void cleanUsrInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        preferences.edit().remove("user_info").commit();
    }


    //region token操作
    public static void setToken(Context context, Token token) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        preferences.edit().putString("user_token", gson.toJson(token)).apply();

        //不考虑是否可靠,直接解析token中的usrInfo
        HttpClients.updateToken(token);
        // The access token must contain at least two dot-separated segments; the second is
        // Base64-decoded as UTF-8 JSON and parsed into UsrInfoOfToken.
        String[] tokenInfos = token.getAccess_token().split("\\.");
        //顺序为{typ,alg},{info},{signature}
        String usrInfo = tokenInfos[1];

        try {
            String v = new String(Base64Util.decode(usrInfo), "utf-8");
            UsrInfoOfToken usrInfoOfToken= gson.fromJson(v, UsrInfoOfToken.class);
            UsrUtil.setUsrInfoOfToken(context, usrInfoOfToken);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static Token getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String rex = preferences.getString("user_token", null);
        if (rex != null) {
            Token token = (gson.fromJson(rex, Token.class));
            return token;
        }
        return null;
    }

    public static void cleanToken (Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        preferences.edit().remove("user_token").commit();
        // Keeps HttpClients in step with the removed preference.
        HttpClients.removeToken();
    }
    //endregion

    //region token中包含的用户信息操作
    public static void setUsrInfoOfToken(Context context, UsrInfoOfToken info) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        preferences.edit().putString("user_info_in_token", gson.toJson(info)).apply();
    }

    public static UsrInfoOfToken getUsrInfoOfToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String rex = preferences.getString("user_info_in_token", null);
        if (rex != null) {
            UsrInfoOfToken usrInfoOfToken= (gson.fromJson(rex, UsrInfoOfToken.class));
            return usrInfoOfToken;
        }
        return null;
    }

    public static void cleanUsrInfoOfToken(Context context){
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        preferences.edit().remove("user_info_in_token").commit();
    }
    //endregion


    public static void cleanAllUsrInfo(Context context){
        // Removes all three entries; the token goes first, which also resets HttpClients.
        cleanToken(context);
        cleanUsrInfo(context);
        cleanUsrInfoOfToken(context);
    }
}
