/*
 * Operations a presenter calls on the collection screen, which is typed to CollectionActivity
 * through BaseView: stopping refresh, showing articles, toggling no-network and empty states,
 * opening login and loading more.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.ui.activity.impl.CollectionActivity;

import java.util.List;

/**
 * package: com.lorbetro.ui.activity.contract
 * <p>
 * 我的收藏
 */

public interface CollectionView extends BaseView<CollectionActivity> {

    void stopRefresh();

    void showArticles(List<Article> articles);

    void showNoInternet(boolean show);

    void showEmpty(boolean show);

    void openLogin();

    void loadMore();
}
