/*
 * Adds openid, platform and token to the device fields of DeviceRequest. The constructor hands
 * deviceId and os to the superclass first, as Java requires, before assigning its own three
 * fields.
 */
package com.lorbetro.model.beans.g.a;

public class ThirdPartyLoginRequest extends DeviceRequest {

    /**
     * openid : captcha
     * platform : captcha
     * token : captcha
     * device_id : 1
     * os : Android
     */

    private String openid;
    private String platform;
    private String token;

    /**
     * The arguments run openid, platform, token, then deviceId and os, all of them Strings.
     */
    public ThirdPartyLoginRequest(String openid, String platform, String token, String deviceId, String os) {
        super(deviceId, os);
        this.openid = openid;
        this.platform = platform;
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
