/*
 * View side of an article list: it shows Banner items, toggles the refresh spinner, sets the
 * paging footer state and redraws when data changes.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;
import com.lorbetro.model.beans.article.Banner;

import java.util.List;

public interface ArticleListView extends FragmentHost {

    void showArticles(List<Banner> articles);

    void setRefreshing(boolean refreshing);

    void setLoadMoreState(int footerState);

    void notifyDataChanged();

}
