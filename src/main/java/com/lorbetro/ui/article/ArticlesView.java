/*
 * LikedProductPresenter reads getCurrentPage to pick which of the two dots to clear.
 */
package com.lorbetro.ui.article;

/**
 * The reports | news pager's red dots; page 0 is reports and page 1 news.
 */
public interface ArticlesView {
    void showReportRedBubble(boolean isNew);

    void showNewsRedBubble(boolean isNew);

    int getCurrentPage();
}
