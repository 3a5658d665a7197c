/*
 * Holds token payload values: exp and iat as int, username and uid as String. There is no
 * constructor, so the ints start at 0 and the strings null until set.
 */
package com.lorbetro.model.beans.g;

/**
 * 通行证HTTP认证令牌的Payload信息部分
 */
public class TokenPayload {
    /**
     * Stored as int, so it only holds values in the 32-bit signed range.
     */
    private int exp;

    private String username;

    private int iat;

    private String uid;

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
