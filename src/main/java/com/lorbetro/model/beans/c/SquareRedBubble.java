/*
 * Holds the same single flag as RedBubbleFlag; the subclass type alone tells this one apart.
 */
package com.lorbetro.model.beans.c;

public class SquareRedBubble extends RedBubbleFlag {

    public SquareRedBubble(boolean showRedBubble) {
        super(showRedBubble);
    }
}
