/*
 * View for the article pager: it reports the current page and shows or hides the news and report
 * red dots.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;

public interface ArticlesView extends FragmentHost {
    int getCurrentPosition();

    void setNewsRedBubbleVisible(boolean visible);

    void setReportRedBubbleVisible(boolean visible);
}
