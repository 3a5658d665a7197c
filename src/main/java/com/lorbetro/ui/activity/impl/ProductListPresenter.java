/*
 * Pages through articles for an ArticleListView. refresh sets page to 1 and loadMore increments
 * it, then view.getPage() chooses tab 0 or tab 1. Tab 0 goes through showLoading and asks for type
 * "report", and tab 1 goes through hideLoading and asks for type "news". Each request asks for 10
 * articles at OffsetCalculator.pageOffset(page), filtered by the keyword passed in as brandId, and
 * an ArticleListCallback handles the reply. products holds the list that getArticles returns.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ArticleDataView;
import com.lorbetro.ui.activity.contract.ArticleListView;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends TaggedBase implements ArticleDataView {

    ArticleListView view;
    private ArticleService model;
    List<Article> products;

    private String keyword;

    public ProductListPresenter(ArticleListView view, String brandId) {
        this.view = view;
        this.keyword = brandId;

        model = new ArticleRemoteModel();
        products = new ArrayList<>();
    }

    @Override
    public void showLoading() {
        model.searchArticlesByType(OffsetCalculator.pageOffset(page), 10, keyword, null, "report", new ArticleListCallback(this));
    }

    @Override
    public void hideLoading() {
        model.searchArticlesByType(OffsetCalculator.pageOffset(page), 10, keyword, null, "news", new ArticleListCallback(this));
    }

    /**
     * page starts at 1 and can be seen inside the package. refresh and loadMore change it before
     * the request is sent. A tab other than 0 or 1 sends no request, but page has already changed.
     */
    int page = 1;

    @Override
    public void refresh() {
        page = 1;
        switch (view.getPage()) {
            // 报告
            case 0:
                showLoading();
                break;
            // 资讯
            case 1:
                hideLoading();
                break;
        }
    }

    @Override
    public void loadMore() {
        page ++;
        switch (view.getPage()) {
            // 报告
            case 0:
                showLoading();
                break;
            // 资讯
            case 1:
                hideLoading();
                break;
        }
    }

    @Override
    public List<Article> getArticles() {
        return products;
    }
}
