/*
 * Declares what SearchFragmentPresenter needs from the search tab: the keyword box, the history
 * list and its visibility, the hot words container and section, the hot products shown or updated,
 * the fragment itself for starting activities for a result, its context and toasts.
 */
package com.lorbetro.ui.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.model.beans.product.Product;

import java.util.List;

/**
 * View of SearchFragment: the search box, the history list, the hot words and the hot products.
 */
public interface SearchFragmentView {

    String getKeyword();

    void setKeyword(String word);

    void clearKeyword();

    void refreshHistory();

    void notifyHistoryRemoved(int pos);

    void setHistoryVisible(boolean visible);

    ViewGroup getHotWordsContainer();

    void addHotWordView(View hotWordView);

    void setHotWordsVisible(boolean visible);

    void showHotProducts(List<Product> products);

    void updateHotProducts(List<Product> products);

    Fragment asFragment();

    Context getHostContext();

    void showToast(String message);
}
