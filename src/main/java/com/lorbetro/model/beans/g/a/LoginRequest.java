/*
 * Bundles the login parameters mobile, password, captcha, device id and os, all Strings set
 * through one constructor in that order. Because every argument has the same type, swapping two of
 * them still compiles without error.
 */
package com.lorbetro.model.beans.g.a;

/**
 * 登录请求参数封装
 */
public class LoginRequest {

    /**
     * password : abc123
     * captcha :
     * device_id : 1
     * os : Android
     */

    private String mobile;
    private String password;
    /**
     * Empty in the sample, so an empty string is a value this field can carry.
     */
    private String captcha;
    private String device_id;
    private String os;

    public LoginRequest(String mobile, String password, String captcha, String device_id, String os) {
        this.mobile = mobile;
        this.password = password;
        this.captcha = captcha;
        this.device_id = device_id;
        this.os = os;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOs() {
        return os;
    }

    /**
     * Returns the password string exactly as the constructor or setter stored it; nothing here
     * transforms it.
     */
    public String getPassword() {
        return password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
