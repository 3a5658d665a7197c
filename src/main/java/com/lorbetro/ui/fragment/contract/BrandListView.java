package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;

/**
 * View for the brand list: refresh spinner, no-internet state, a data-changed redraw and the
 * paging footer state.
 */
public interface BrandListView extends FragmentHost {

    void setRefreshing(boolean refreshing);

    void showNoInternet(boolean show);

    void notifyDataChanged();

    void setLoadMoreState(int footerState);

}
