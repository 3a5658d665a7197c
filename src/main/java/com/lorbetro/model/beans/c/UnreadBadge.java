/*
 * Wraps one int count of unread messages. Neither the constructor nor the setter checks the range,
 * so negative values are stored as given.
 */
package com.lorbetro.model.beans.c;

/**
 * 未读消息数
 */
public class UnreadBadge {

    private int notReadMessageCount;

    public UnreadBadge(int notReadMessageCount) {
        this.notReadMessageCount = notReadMessageCount;
    }

    public int getNotReadMessageCount() {
        return notReadMessageCount;
    }

    public void setNotReadMessageCount(int notReadMessageCount) {
        this.notReadMessageCount = notReadMessageCount;
    }
}
