/*
 * Holds the same single boolean as RedBubbleFlag but is not a subclass of it, so code typed to
 * RedBubbleFlag won't accept it.
 */
package com.lorbetro.model.beans.c;

public class RedBubbleHolder {

    private boolean showRedBubble;

    public RedBubbleHolder(boolean showRedBubble) {
        this.showRedBubble = showRedBubble;
    }

    public boolean isShowRedBubble() {
        return showRedBubble;
    }

    public void setShowRedBubble(boolean showRedBubble) {
        this.showRedBubble = showRedBubble;
    }
}
