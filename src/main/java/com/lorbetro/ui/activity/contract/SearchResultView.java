package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.SearchResultActivity;

/**
 * View for SearchResultActivity covering the result counts, filter visibility,
 * more-results state, loading states and the search keyword.
 */
public interface SearchResultView extends BaseView<SearchResultActivity> {

    void setCount(int searchResultCount);

    void setNewsEmpty(boolean visible);

    void setFilterVisible(boolean visible);

    void setEmptyVisible(boolean empty);

    void showLoading9();

    void hideLoading7();

    void setReportCount(int count);

    void setHasMore(boolean hasMore);

    void setReportMoreVisible(boolean visible);

    void setLoading(boolean result);

    void reload();

    void setProductCount(int count);

    String getKeyword();
}
