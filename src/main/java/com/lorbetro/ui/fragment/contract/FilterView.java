package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;

public interface FilterView extends FragmentHost {

    void showNoInternet(boolean show);

    void notifyDataChanged();

    /**
     * Called with the list position of a product whose like count changed.
     */
    void setSortType(int type);

    void hideLoading();

    void setFilterType(int type);
}
