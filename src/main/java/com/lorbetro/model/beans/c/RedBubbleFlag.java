/*
 * Base for ChatRedBubble, MineRedBubble and SquareRedBubble, holding one mutable boolean that says
 * whether to show a red bubble.
 */
package com.lorbetro.model.beans.c;

public class RedBubbleFlag {

    private boolean showRedBubble;

    public RedBubbleFlag(boolean showRedBubble) {
        this.showRedBubble = showRedBubble;
    }

    public boolean isShowRedBubble() {
        return showRedBubble;
    }

    public void setShowRedBubble(boolean showRedBubble) {
        this.showRedBubble = showRedBubble;
    }
}
