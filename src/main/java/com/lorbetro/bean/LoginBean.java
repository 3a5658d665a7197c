/*
 * Carries what a third-party sign-in returned as five text fields with plain accessors. Every
 * field is null until set, and no setter checks its value.
 */
package com.lorbetro.bean;

/** A third-party login (QQ, Weibo) of the older version: the platform's user and token. */
public class LoginBean extends Entity {

    /**
     * Kept exactly as the platform gave it; this class never checks whether it has run out.
     */
    private String access_token;
    private String openid;
    /**
     * Free text naming the platform; nothing here limits it to known values.
     */
    private String platform;
    private String profile_image_url;
    private String screen_name;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }
}
