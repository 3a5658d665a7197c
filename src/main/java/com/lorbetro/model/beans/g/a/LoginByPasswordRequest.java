/*
 * Password login body: the device fields inherited from DeviceRequest plus mobile, email and
 * password.
 */
package com.lorbetro.model.beans.g.a;

/**
 * 密码登录请求参数，mobile 和 email 只填其一
 */
public class LoginByPasswordRequest extends DeviceRequest {
    private String mobile;
    private String email;
    private String password;

    public LoginByPasswordRequest(String mobile, String email, String password, String device_id, String os) {
        super(device_id, os);
        this.mobile = mobile;
        this.email = email;
        this.password = password;
    }

    /**
     * Only email and mobile can change after construction; the password and the device fields
     * cannot.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
