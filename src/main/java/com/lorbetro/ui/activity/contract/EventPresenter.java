/*
 * Presenter that refreshes, reports whether it is registered, and receives SquareRedBubble and
 * RedBubbleHolder events through two onEventMainThread overloads.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.SquareRedBubble;

/**
 * package: com.lorbetro.ui.activity.contract
 */

public interface EventPresenter {
    void refresh();

    boolean isRegistered();

    void onEventMainThread(SquareRedBubble bubble);

    void onEventMainThread(RedBubbleHolder bubbleHolder);
}
