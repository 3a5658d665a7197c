/*
 * Profile update body whose six fields are all fixed by the constructor. sex is a String here,
 * unlike the int in UserInfo2, so a caller must turn the number into text first.
 */
package com.lorbetro.model.beans.g.a;

/**
 * 修改用户信息请求参数，均为字符串；为 null 的字段不会发送
 */
public class UpdateProfileRequest {
    private String name;
    private String birthday;
    private String city;
    private String country;
    private String self_intro;
    private String sex;

    public UpdateProfileRequest(String name, String birthday, String city, String country, String self_intro, String sex) {
        this.name = name;
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.self_intro = self_intro;
        this.sex = sex;
    }
}
