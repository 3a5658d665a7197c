/*
 * Adds no state to RedBubbleFlag; only the subclass type sets it apart.
 */
package com.lorbetro.model.beans.c;

public class ChatRedBubble extends RedBubbleFlag {

    public ChatRedBubble(boolean showRedBubble) {
        super(showRedBubble);
    }
}
