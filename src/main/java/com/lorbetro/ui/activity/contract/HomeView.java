/*
 * View contract for HomeActivity that toggles the me and article bubble indicators and reports the
 * current page type.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.HomeActivity;

/**
 * package: com.lorbetro.ui.activity.contract
 */

public interface HomeView extends BaseView<HomeActivity> {
    void setMeBubbleVisible(boolean visible);

    void setArticleBubbleVisible(boolean visible);

    int getPageType();
}
