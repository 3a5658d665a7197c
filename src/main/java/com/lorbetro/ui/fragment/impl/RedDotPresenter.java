/*
 * Tracks red-dot badges for two article tabs. Sticky MineRedBubble and ChatRedBubble events set
 * the report (tab 0) and news (tab 1) bubbles and mark that tab as pending. When loadArticles runs
 * for the current tab, a pending tab posts ReportRefreshEvent or NewsRefreshEvent once and clears
 * its flag, and that tab's bubble is hidden. The two flags carry state from the event handlers to
 * loadArticles.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.model.beans.c.ChatRedBubble;
import com.lorbetro.model.beans.c.MineRedBubble;
import com.lorbetro.model.beans.event.NewsRefreshEvent;
import com.lorbetro.model.beans.event.ReportRefreshEvent;
import com.lorbetro.ui.fragment.contract.ArticlesPresenter;
import com.lorbetro.ui.fragment.contract.ArticlesView;

public class RedDotPresenter implements ArticlesPresenter {
    private ArticlesView view;
    private boolean pendingFirstTab = false, pendingSecondTab = false;

    public RedDotPresenter(ArticlesView view) {
        this.view = view;
    }

    @Override
    public void loadArticles() {
        // Positions other than 0 and 1 match no case, so nothing is posted or hidden.
        switch (view.getCurrentPosition()) {
            case 0: {
                if (pendingFirstTab) {
                    de.greenrobot.event.EventBus.getDefault().post(new ReportRefreshEvent());
                    pendingFirstTab = false;
                }
                view.setReportRedBubbleVisible(false);
            }
            break;
            case 1: {
                if (pendingSecondTab) {
                    de.greenrobot.event.EventBus.getDefault().post(new NewsRefreshEvent());
                    pendingSecondTab = false;
                }
                view.setNewsRedBubbleVisible(false);//进入文章界面，去除该红点
            }
            break;
        }
    }

    @Override
    public void onEvent(final ChatRedBubble redBubble) {
        view.setNewsRedBubbleVisible(redBubble.isShowRedBubble());
        // The flag is set whatever isShowRedBubble says, so even a hide event makes the next visit
        // to tab 1 post a refresh.
        pendingSecondTab = true;
        // Removing the sticky event stops EventBus from delivering it again on the next
        // registerSticky.
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(redBubble);
    }

    @Override
    public void onEvent(final MineRedBubble redBubble) {
        view.setReportRedBubbleVisible(redBubble.isShowRedBubble());
        pendingFirstTab = true;
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(redBubble);
    }
}
