/*
 * Carries RedBubbleFlag's single flag; its own type is the only difference from its siblings.
 */
package com.lorbetro.model.beans.c;

public class MineRedBubble extends RedBubbleFlag {

    public MineRedBubble(boolean showRedBubble) {
        super(showRedBubble);
    }
}
