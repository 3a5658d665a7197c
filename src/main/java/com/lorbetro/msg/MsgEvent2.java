/*
 * Event holding a single string message, with the same shape as MsgEvent1.
 */
package com.lorbetro.msg;

public class MsgEvent2 {

    private String msg;

    public MsgEvent2(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
