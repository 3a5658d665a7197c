/*
 * No constructor or setter fills these fields here, so they stay null unless a reflective parser
 * sets them; callers only read them.
 */
package com.lorbetro.model.beans.g;

/**
 * 登录和刷新令牌的结果
 */
public class LoginResult {
    /**
     * access_token : header.payload.signature
     * refresh_token : 2b9f3c
     */
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
