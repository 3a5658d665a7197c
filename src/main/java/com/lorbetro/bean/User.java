/*
 * Holds the signed-in user's profile as plain fields with getters and setters. uid starts at 0 and
 * text at null, and nothing here checks or formats a value.
 */
package com.lorbetro.bean;

/** The logged-in user of the older API: id, name, avatar and the token its requests sign with. */
public class User extends Entity {

    private int uid;
    private String name;
    private String icon;
    /**
     * icon and originalicon are separate fields, so setting one leaves the other as it was.
     */
    private String originalicon;
    private String token;
    /**
     * Free text, null until set.
     */
    private String brief;
    /**
     * Kept as text; this class parses no date from it.
     */
    private String birthday;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOriginalicon() {
        return originalicon;
    }

    public void setOriginalicon(String originalicon) {
        this.originalicon = originalicon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
