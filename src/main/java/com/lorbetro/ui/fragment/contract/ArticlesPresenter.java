/*
 * Presenter for the article pager: it loads data and handles ChatRedBubble and MineRedBubble
 * events.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.model.beans.c.ChatRedBubble;
import com.lorbetro.model.beans.c.MineRedBubble;

public interface ArticlesPresenter {
    void loadArticles();

    void onEvent(ChatRedBubble redBubble);

    void onEvent(MineRedBubble redBubble);
}
