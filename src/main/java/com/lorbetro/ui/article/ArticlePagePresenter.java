/*
 * Base class for paged article lists. refresh and loadMore set the page number, load fetches that
 * page, and the subclass supplies the type, the keyword and the view calls. The articles list is
 * shared with subclasses and views, and only a page-1 answer clears it. Each answer is matched to
 * the page it asked for, so a failed later page rolls page back for a retry, unless another
 * request has already moved page on.
 */
package com.lorbetro.ui.article;

import com.lorbetro.application.AppContext;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Pages through articles of one type (GET articles, 10 a page, newest first). Page 1 replaces the
 * list; a short page, or a 404, ends it. The list screens' presenters show the results.
 */
abstract class ArticlePagePresenter {
    static final int PAGE_SIZE = 10;
    /** Footer states of FooterHelper. */
    static final int FOOTER_GONE = 0;
    static final int FOOTER_FINISH = 2;
    static final int FOOTER_FAIL = 3;

    protected final ArticleRemoteModel articleModel = new ArticleRemoteModel();
    protected final List<Article> articles = new ArrayList<>();
    /**
     * 1-based; page n starts at offset (n - 1) * 10.
     */
    private int page = 1;

    /** "report" or "news". */
    protected abstract String getType();

    /** The search keyword, or null for all articles of the type. */
    protected String getKeyword() {
        return null;
    }

    protected abstract boolean isAttached();

    protected abstract void showArticles();

    protected abstract void showFooterState(int state);

    protected abstract void showRefreshing(boolean refreshing);

    protected abstract void showLoadFailed(boolean failed);

    public List<Article> getArticles() {
        return articles;
    }

    public void refresh() {
        // Resets to page 1 so the answer replaces the list instead of adding to it.
        page = 1;
        load();
    }

    public void loadMore() {
        page++;
        load();
    }

    private void load() {
        // Captured so the callbacks know which page this answer belongs to, even if refresh or
        // loadMore changed page in the meantime.
        final int requested = page;
        // Asks for the page's slice: page 3 asks for offset 20, limit 10.
        articleModel.searchArticlesByType((requested - 1) * PAGE_SIZE, PAGE_SIZE, getKeyword(), null, getType(),
                new DefaultSubscriber<Response<List<Article>>>() {
                    @Override
                    public void onSuccess(Response<List<Article>> response) {
                        // An answer that arrives after detach is dropped without touching the
                        // list.
                        if (!isAttached()) {
                            return;
                        }
                        showRefreshing(false);
                        if (!response.isSuccessful()) {
                            // A failed later page steps page back so the next loadMore asks for it
                            // again. Page 1 never drops below 1, and a page already moved on is
                            // left alone. A 404 keeps page as it is.
                            if (response.code() != 404 && requested > 1 && page == requested) {
                                page--;
                            }
                            // A 404 is treated as the end of the list; any other error shows the
                            // failed footer.
                            showFooterState(response.code() == 404 ? FOOTER_FINISH : FOOTER_FAIL);
                            // The failed layout shows only when nothing is listed and the error is
                            // not a 404.
                            showLoadFailed(articles.isEmpty() && response.code() != 404);
                            return;
                        }
                        // A null body is handled as an empty page.
                        List<Article> body = response.body() == null ? new ArrayList<Article>() : response.body();
                        if (requested == 1) {
                            articles.clear();
                            if (!body.isEmpty() && getKeyword() == null) {
                                // the newest seen, for the new-content red dot
                                UserLocalStore.saveLatestTime(AppContext.getContext(), getType(), body.get(0).getPublish_time());
                            }
                        }
                        articles.addAll(body);
                        showLoadFailed(false);
                        // A short page ends the list: 7 of 10 gives FOOTER_FINISH, while 10 of 10
                        // hides the footer so more can load.
                        showFooterState(body.size() < PAGE_SIZE ? FOOTER_FINISH : FOOTER_GONE);
                        showArticles();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        if (!isAttached()) {
                            return;
                        }
                        showRefreshing(false);
                        if (requested > 1 && page == requested) {
                            page--;
                        }
                        // Any thrown failure shows the failed footer, and the failed layout only
                        // when the list is still empty.
                        showFooterState(FOOTER_FAIL);
                        showLoadFailed(articles.isEmpty());
                    }
                });
    }
}
