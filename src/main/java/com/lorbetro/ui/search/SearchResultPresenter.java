/*
 * Runs one keyword search on the result screen across three sections that load in parallel: all
 * matching products, all matching reports, and the first page of news. search saves the keyword,
 * marks the activity result OK, resets the paging and failure state and then starts the three
 * loads; loadMore appends later news pages to moreNews from newsOffset. Each section's answer
 * clears and refills its own list and tells the view which part to redraw, while onSectionFailed
 * counts network failures. attachView must come first, since it creates the history store.
 */
package com.lorbetro.ui.search;

import android.app.Activity;

import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.api.SearchHistory;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.SearchHistoryLocalModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Searches products, reports and news for the keyword; the news come in pages of 10, the pages
 * after the first into the extra list.
 */
public class SearchResultPresenter {

    private static final int NEWS_PAGE_SIZE = 10;

    private SearchResultView view;
    private final ProductService productModel = new ProductApiModel();
    private final ArticleService articleModel = new ArticleRemoteModel();
    private SearchHistory historyModel;

    private final List<ProductDetails> products = new ArrayList<>();
    private final List<ArticleReport> reports = new ArrayList<>();
    private final List<Article2> news = new ArrayList<>();
    private final List<Article2> moreNews = new ArrayList<>();
    /**
     * The number of news items received so far, used as the offset of the next page.
     */
    private int newsOffset;
    /**
     * True while a loadMore request is pending; read through isLoadingMore.
     */
    private boolean loadingMore;
    /** Sections that failed since the last reset; all three failing shows the empty view. */
    private int failures;
    /** Bumped on every reset so that pages asked for before it are dropped. */
    private int searchGeneration;

    @Inject
    public SearchResultPresenter() {
    }

    public void attachView(SearchResultView view) {
        this.view = view;
        historyModel = new SearchHistoryLocalModel(view.getHostContext());
    }

    public void detachView() {
        view = null;
    }

    public List<ProductDetails> getFirstSectionData() {
        return products;
    }

    public List<ArticleReport> getSecondSectionData() {
        return reports;
    }

    public List<Article2> getThirdSectionData() {
        return news;
    }

    public List<Article2> getExtraSectionData() {
        return moreNews;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void resetState() {
        failures = 0;
        searchGeneration++;
        newsOffset = 0;
        loadingMore = false;
        // The three section lists are not cleared here; each section clears its own list when its
        // answer arrives.
        moreNews.clear();
        view.setFooterState(0);
    }

    /**
     * filterSearchHistory puts the word first in the stored history.
     */
    public void saveKeyword(String keyword) {
        historyModel.filterSearchHistory(keyword);
    }

    public void search() {
        String keyword = view.getKeyword();
        if (keyword.length() == 0) {
            view.showToast("您还没有输入搜索词");
            return;
        }
        saveKeyword(keyword);
        ((Activity) view.getSelf()).setResult(Activity.RESULT_OK);
        // The reset must come before the loads so the failure count starts at zero for this
        // search.
        resetState();
        loadFirstSection();
        loadSecondSection();
        loadThirdSection();
    }

    private void onSectionFailed() {
        if (view == null) return;
        view.hideLoading();
        // Only network failures count, because an unsuccessful HTTP answer goes through onResponse
        // and shows an empty section. Two failures and one success never reach 3, so the empty
        // view stays hidden.
        if (++failures == 3) {
            view.showEmptyState(true);
        }
    }

    public void loadFirstSection() {
        // Integer.MAX_VALUE as the count asks for every match in one request.
        productModel.searchProducts(0, Integer.MAX_VALUE, view.getKeyword(),
                new DefaultSubscriber<Response<List<ProductDetails>>>() {
                    @Override
                    public void onResponse(Response<List<ProductDetails>> response) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showEmptyState(false);
                        products.clear();
                        // A non-successful answer still clears the old products, leaving the
                        // section empty.
                        if (response.isSuccessful() && response.body() != null) {
                            products.addAll(response.body());
                        }
                        view.notifyFirstItemChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onSectionFailed();
                    }
                });
    }

    public void loadSecondSection() {
        articleModel.searchReports(0, Integer.MAX_VALUE, view.getKeyword(), null,
                new DefaultSubscriber<Response<List<ArticleReport>>>() {
                    @Override
                    public void onResponse(Response<List<ArticleReport>> response) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showEmptyState(false);
                        reports.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            reports.addAll(response.body());
                        }
                        // notifyFooterChanged is the redraw used for the report section.
                        view.notifyFooterChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onSectionFailed();
                    }
                });
    }

    public void loadThirdSection() {
        articleModel.loadNews(0, NEWS_PAGE_SIZE, view.getKeyword(), null,
                new DefaultSubscriber<Response<List<Article2>>>() {
                    @Override
                    public void onResponse(Response<List<Article2>> response) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showEmptyState(false);
                        news.clear();
                        List<Article2> list = response.isSuccessful() ? response.body() : null;
                        if (list != null) {
                            news.addAll(list);
                        }
                        // Paging starts after the first page: 10 items give offset 10 for the
                        // first loadMore.
                        newsOffset = news.size();
                        // A short or missing page ends paging with footer 2; a full page of 10
                        // sets 0 so loadMore may follow.
                        view.setFooterState(list == null || list.size() < NEWS_PAGE_SIZE ? 2 : 0);
                        view.notifyEmptyChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onSectionFailed();
                    }
                });
    }

    /**
     * The next page of news, shown after the first page.
     */
    public void loadMore() {
        loadingMore = true;
        // Only loadMore checks the generation; the three section loads apply whatever answer
        // arrives.
        final int generation = searchGeneration;
        articleModel.loadNews(newsOffset, NEWS_PAGE_SIZE, view.getKeyword(), null,
                new DefaultSubscriber<Response<List<Article2>>>() {
                    @Override
                    public void onResponse(Response<List<Article2>> response) {
                        // Returns before touching loadingMore, which resetState already cleared,
                        // or moreNews, which now belongs to the new search.
                        if (generation != searchGeneration) return;
                        loadingMore = false;
                        if (view == null) return;
                        List<Article2> list = response.isSuccessful() ? response.body() : null;
                        if (list != null) {
                            moreNews.addAll(list);
                            // Offset 10 and a page of 4 give offset 14 and footer 2, which ends
                            // paging.
                            newsOffset += list.size();
                        }
                        view.setFooterState(list == null || list.size() < NEWS_PAGE_SIZE ? 2 : 0);
                        view.notifyEmptyChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (generation != searchGeneration) return;
                        loadingMore = false;
                        // The offset is unchanged, so the next loadMore asks for the same page
                        // again.
                        if (view != null) view.setFooterState(3);
                    }
                });
    }
}
