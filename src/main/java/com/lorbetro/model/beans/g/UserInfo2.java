/*
 * Holds a user's profile. Every field has a getter, but only name, sex, birthday and
 * self-introduction have setters, so the id, city, country and avatar change only when a new
 * object is built. The other fields are filled without setters, so they stay at their defaults
 * unless a parser writes them.
 */
package com.lorbetro.model.beans.g;

/**
 * 用户信息，来自 users/{uid}；id 与令牌中的 uid 相同
 */
public class UserInfo2 {
    private String id;
    private String name;
    /**
     * An int, so it reads 0 when the source leaves it out.
     */
    private int sex;
    private String birthday;
    private String city;
    private String country;
    private String self_intro;
    private String head_uri;

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHead_uri() {
        return head_uri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
