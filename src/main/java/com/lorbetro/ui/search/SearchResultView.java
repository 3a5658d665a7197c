/*
 * Methods the search result screen provides to the code that loads results: it supplies the
 * keyword and a context, and takes change notices for the list, footer and empty state, plus a
 * toast and the end of loading.
 */
package com.lorbetro.ui.search;

import android.content.Context;

/**
 * View of SearchResultActivity: one row each for the products (0), reports (1) and news (2) found,
 * and the footer of the news pages.
 */
public interface SearchResultView {

    Object getSelf();

    String getKeyword();

    void notifyFirstItemChanged();

    void notifyFooterChanged();

    void notifyEmptyChanged();

    void setFooterState(int state);

    void showEmptyState(boolean show);

    Context getHostContext();

    void showToast(String message);

    void hideLoading();
}
