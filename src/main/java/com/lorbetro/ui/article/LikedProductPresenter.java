/*
 * Tracks an unseen flag for each of the pager's two tabs. Sticky EventBus events set a flag and
 * show a dot. refreshRedBubble, called for the visible page, posts a refresh event to that page's
 * list only if its flag was set, then clears both flag and dot.
 */
package com.lorbetro.ui.article;

import com.lorbetro.model.beans.c.ChatRedBubble;
import com.lorbetro.model.beans.c.MineRedBubble;
import com.lorbetro.model.beans.event.NewsRefreshEvent;
import com.lorbetro.model.beans.event.ReportRefreshEvent;

import javax.inject.Inject;

/**
 * The red dots of the reports | news pager. New reports (MineRedBubble) or news (ChatRedBubble)
 * show a dot; visiting that page hides it and asks its list to reload.
 */
public class LikedProductPresenter {
    private ArticlesView view;
    /**
     * Set on each incoming event and reset only once a refresh has been posted, so a batch of
     * events leads to at most one reload.
     */
    private boolean newReports;
    private boolean newNews;

    @Inject
    public LikedProductPresenter() {
    }

    public void attachView(ArticlesView view) {
        this.view = view;
    }

    public void refreshRedBubble() {
        // Any page other than 0 is treated as the news page.
        if (view.getCurrentPage() == 0) {
            if (newReports) {
                de.greenrobot.event.EventBus.getDefault().post(new ReportRefreshEvent());
                newReports = false;
            }
            view.showReportRedBubble(false);
        } else {
            if (newNews) {
                de.greenrobot.event.EventBus.getDefault().post(new NewsRefreshEvent());
                newNews = false;
            }
            view.showNewsRedBubble(false);
        }
    }

    public void onEvent(MineRedBubble redBubble) {
        view.showReportRedBubble(redBubble.isShowRedBubble());
        newReports = true;
        // The event is sticky, so it is removed after handling or it would be delivered again to
        // the next subscriber that registers.
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(redBubble);
    }

    public void onEvent(ChatRedBubble redBubble) {
        view.showNewsRedBubble(redBubble.isShowRedBubble());
        newNews = true;
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(redBubble);
    }
}
