/*
 * Request body holding only the refresh token, fixed at construction.
 */
package com.lorbetro.model.beans.g.a;

/**
 * 刷新令牌请求参数
 */
public class LoginByCodeRequest {
    private String refresh_token;

    public LoginByCodeRequest(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
