/*
 * View for the news list: paging footer state, no-internet state, an error code, a data-changed
 * redraw and the refresh spinner.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;

public interface NewsListView extends FragmentHost {

    void setLoadMoreState(int footerState);

    void showNoInternet(boolean show);

    void setErrorCode(int code);

    void notifyDataChanged();

    void setRefreshing(boolean refreshing);
}
