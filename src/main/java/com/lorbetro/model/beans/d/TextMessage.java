/*
 * Pairs a text string with a CommentMessage and a read flag; they start null, null and false.
 */
package com.lorbetro.model.beans.d;

/**
 * 文本消息
 */
public class TextMessage {

    private String text;
    private CommentMessage stringExtras;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly without the setter.
     */
    boolean hasRead;

    public CommentMessage getStringExtras() {
        return stringExtras;
    }

    public String getText() {
        return text;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setStringExtras(CommentMessage stringExtras) {
        this.stringExtras = stringExtras;
    }

    public void setText(String text) {
        this.text = text;
    }
}
