/*
 * Event holding one string message, posted on the EventBus by the broadcast receiver.
 */
package com.lorbetro.msg;

public class MsgEvent1 {
    private String msg;
    public MsgEvent1(String msg){
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
