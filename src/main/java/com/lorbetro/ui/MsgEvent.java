/*
 * Carries a single add-or-not flag, fixed at construction, as an event value.
 */
package com.lorbetro.ui;

public class MsgEvent {
    public MsgEvent(boolean isAdd){
        this.isAdd=isAdd;
    }
    private boolean isAdd;
    public boolean isAdd() {
        return isAdd;
    }
}
