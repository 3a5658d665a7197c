/*
 * View contract for search results: tab index, title get and set, loading flag, header views,
 * clearing results, the results container, history visibility, and startActivityForResult for
 * launching a screen with a request code.
 */
package com.lorbetro.ui.fragment.contract;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;

public interface SearchResultView extends FragmentHost {

    void setTabIndex(int index);

    void showTitle(String title);

    void setLoading(boolean visible);

    void notifyDataChanged();

    void addHeaderView(View headerView);

    void clearResults();

    ViewGroup getContainer();

    void setHistoryVisible(boolean visible);

    String getTitle();

    void startActivityForResult(Intent intent, int requestCode);
}
