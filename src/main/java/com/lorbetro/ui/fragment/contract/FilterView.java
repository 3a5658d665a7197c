package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;

public interface FilterView extends FragmentHost {

    void showNoInternet(boolean show);

    void notifyDataChanged();

    /**
     * The sort and filter types are int codes that the implementing view interprets.
     */
    void setSortType(int type);

    void hideLoading();

    void setFilterType(int type);
}
