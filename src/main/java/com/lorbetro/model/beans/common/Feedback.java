/*
 * message has a getter only and reads null until filled.
 */
package com.lorbetro.model.beans.common;

/**
 * 服务器返回的消息，例如 {"message":"mobile is register user"}
 */
public class Feedback {
    private String message;

    public String getMessage() {
        return message;
    }
}
