/*
 * Interface the home activity implements for HomePresenter: tab dots, the shown tab index, an
 * update dialog, a toast and finish.
 */
package com.lorbetro.ui.home;

import com.lorbetro.model.beans.update.DownloadConfig;

/**
 * HomeActivity as HomePresenter sees it: the tab red dots, the tab shown, the update dialog, and
 * the toast and finish the activity already has.
 */
public interface HomeView {

    Object getHostActivity();

    void setArticleTabVisible(boolean isVisible);

    void setMeTabVisible(boolean isVisible);

    /**
     * HomePresenter treats 1 as the article tab and 3 as the me tab.
     */
    int getShownIndex();

    void showUpdateDialog(DownloadConfig config);

    void showToast(String message);

    void finish();
}
