/*
 * Carries what a third-party platform returns after authorization: screen name, open id, platform,
 * avatar address and access token. All five have setters. Only the token, the open id and the
 * platform have getters, so the name and avatar can be written but not read back through this
 * class.
 */
package com.lorbetro.model.beans.g;

/**
 * 第三方平台（QQ、微博）授权后得到的用户信息
 */
public class ThirdPartyUser {
    private String screen_name;
    private String openid;
    private String platform;
    private String profile_image_url;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }
}
