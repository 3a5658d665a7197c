/*
 * View contract for ArticleListActivity that adds loading and no-internet states, loading more, a
 * load-more state set from a page number and a page getter.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.ArticleListActivity;

public interface ArticleListView extends BaseView<ArticleListActivity> {

    void setLoading(boolean loading);

    void showNoInternet(boolean show);

    void loadMore();

    void setLoadMoreState(int newPage);

    int getPage();
}
