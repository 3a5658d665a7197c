/*
 * Runs three independent keyword searches (products in clear, reports in reset, news in dismiss),
 * each filling its own list field, which the getters and the position-based intent builders read.
 * The shared counter pageIndex tracks network errors: each failed request increments it, any reply
 * that arrives resets it to zero and hides the filter, and the filter becomes visible when the
 * count reaches three. The other methods open the scanner after a camera permission request, pass
 * a title to the local search history filter, and build intents for list screens keyed by the
 * current search word.
 */
package com.lorbetro.ui.activity.impl;

import android.Manifest;
import android.content.Intent;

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
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.BarcodeResultView;
import com.lorbetro.ui.activity.contract.SearchResultView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 搜索详情
 */
public class SearchResultPresenter extends TaggedBase implements BarcodeResultView {

    SearchResultView view;
    /**
     * The three lists are created once in the constructor and then only cleared and refilled, so
     * the getters always return the same instances.
     */
    List<ProductDetails> productList;
    List<Article2> newsList;
    List<ArticleReport> articleList;

    /**
     * Despite its name, this counts failed requests since the last reply that arrived, not pages.
     */
    private int pageIndex = 0;

    private ProductService productModel;
    private ArticleService articleModel;
    private SearchHistory historyModel;

    // 三个请求都失败后显示
    final void onLoadTaskDone() {
        // The filter appears only when the count equals three. Three failures in a row give 1, 2
        // and 3, and the third shows it; a later fourth failure makes 4 and changes nothing.
        ++pageIndex;
        if (pageIndex == 3) {
            view.setFilterVisible(true);
        }
    }

    final void resetLoadCounter() {
        // Every onNext calls this first, even for unsuccessful HTTP codes, because any response
        // shows the network is reachable.
        pageIndex = 0;
        view.setFilterVisible(false);
    }

    public SearchResultPresenter(SearchResultView view) {
        this.view = view;
        productList = new ArrayList<>();
        newsList = new ArrayList<>();
        articleList = new ArrayList<>();
        productModel = new ProductApiModel();
        articleModel = new ArticleRemoteModel();
        historyModel = new SearchHistoryLocalModel(view.getContext());
    }

    @Override
    public void clear() {
    {
            // 产品列表
            productModel.searchProducts(0, Integer.MAX_VALUE, view.getKeyword(), new DefaultSubscriber<Response<List<ProductDetails>>>() {
                @Override
                public void onNext(Response<List<ProductDetails>> data) {
                    resetLoadCounter();
                    if (data.isSuccessful()) {
                        productList.clear();
                        List<ProductDetails> list = data.body();
                        // The flag is set only for more than three results; a null body gives
                        // false.
                        boolean show = list != null ? list.size() > 3 : false;
                        view.setLoading(show);
                        if (list != null && list.size() != 0) {
                            view.setEmptyVisible(false);
                            // Only a preview of at most three products is kept, stopping early at
                            // the first null element. The total is reported separately, so 5
                            // results give a three-item productList and a product count of 5.
                            for (int i = 0; i < 3 && i < list.size() && list.get(i) != null; i++) {
                                productList.add(list.get(i));
                            }
                            view.setProductCount(list.size());
                        } else {
                            view.setEmptyVisible(true);
                        }
                        view.showLoading9();
                    } else if (data.code() == 404) {
                        productList.clear();
                        view.showLoading9();
                        view.setEmptyVisible(true);
                    } else {
                        view.showToast("网络连接错误，请重试");
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // 网络连接失败
                    onLoadTaskDone();
                }
            });
        }
    }

    @Override
    public void notifyRefresh() {

        // The scanner opens only after the camera permission is granted. The context must be a
        // SearchResultActivity because of the cast below.
        RxPermissions.getInstance(view.getContext())
                .request(new String[]{Manifest.permission.CAMERA})
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ((SearchResultActivity) view.getContext()).startActivity(
                                    new Intent(view.getContext(), ScannerActivity.class));
                        } else {
                            view.showToast("未给予相机权限");
                        }
                    }
                });
    }

    @Override
    public void reset() {
    {
            // 报告列表
            articleModel.searchReports(0, Integer.MAX_VALUE, view.getKeyword(),
                    null, new DefaultSubscriber<Response<List<ArticleReport>>>() {
                        @Override
                        public void onNext(Response<List<ArticleReport>> data) {
                            resetLoadCounter();
                            if (data.isSuccessful()) {
                                articleList.clear();
                                List<ArticleReport> list = data.body();
                                // Unlike products, all reports are kept. The more flag again needs
                                // more than three.
                                boolean show = list != null ? list.size() > 3 : false;
                                view.setReportMoreVisible(show);
                                if (list != null && list.size() != 0) {
                                    // setHasMore receives false when reports were found and true
                                    // when the body is empty or the request failed.
                                    view.setHasMore(false);
                                    articleList.addAll(list);
                                    view.setReportCount(articleList.size());
                                } else {
                                    view.setHasMore(true);
                                }
                            } else {
                                articleList.clear();
                                view.setHasMore(true);
                            }
                            // Runs for successful and unsuccessful replies alike, but not when
                            // onError fires.
                            view.hideLoading7();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            onLoadTaskDone();
                        }
                    });
        }
    }

    @Override
    public void dismiss() {
    {
            // 资讯列表
            articleModel.loadNews(0, Integer.MAX_VALUE, view.getKeyword(),
                    null, new DefaultSubscriber<Response<List<Article2>>>() {
                        @Override
                        public void onNext(Response<List<Article2>> data) {
                            resetLoadCounter();
                            if (data.isSuccessful()) {
                                newsList.clear();
                                List<Article2> list = data.body();
                                if (list != null && list.size() != 0) {
                                    view.setNewsEmpty(false);
                                    newsList.addAll(list);
                                    // The news count is the size of the whole returned list, since
                                    // every item is kept.
                                    view.setCount(newsList.size());
                                } else {
                                    view.setNewsEmpty(true);
                                }
                                view.reload();
                            } else {
                                // An unsuccessful reply empties the list and reloads the view
                                // before marking news empty.
                                newsList.clear();
                                view.reload();
                                view.setNewsEmpty(true);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            onLoadTaskDone();
                        }
                    });
        }
    }

    @Override
    public void showTitle(String title) {

        // The title goes straight to the local history model; nothing is sent to the network here.
        historyModel.filterSearchHistory(title);
    }

    @Override
    public Intent getOpenIntent() {
        Intent result = new Intent(view.getContext(), ArticleListActivity.class);
        result.putExtra("key_word", view.getKeyword());
        // page_type 0 is the value this presenter passes to ArticleListActivity along with the
        // keyword.
        result.putExtra("page_type", 0);
        return result;
    }

    @Override
    public Intent getShareIntent() {
        Intent result = new Intent(view.getContext(), ProductsLinearActivity.class);
        // The keyword serves as both the screen title and the search word, with products_type 2.
        result.putExtra("products_type", 2);
        result.putExtra("title", view.getKeyword());
        result.putExtra("key_word", view.getKeyword());
        return result;
    }

    @Override
    public List<ProductDetails> getProducts() {
        return productList;
    }

    @Override
    public List<ArticleReport> getArticles() {
        return articleList;
    }

    @Override
    public List<Article2> getComments() {
        return newsList;
    }

    @Override
    public Intent createDetailIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), ProductDetailsActivity.class); // 产品
        // position indexes productList, which holds at most three preview items, so it must be
        // smaller than that list's size.
        intent.putExtra("product_id", getProducts().get(position).getId());
        return intent;

    }

    @Override
    public Intent createListIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), ReportDetailActivity.class); // 报告
        // position indexes the full report list filled by reset.
        intent.putExtra("article_id", getArticles().get(position).getId());
        return intent;
    }


    @Override
    public Intent createShareIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), NewsDetailActivity.class); // 资讯
        // position indexes newsList, which getComments returns.
        intent.putExtra("article_id", getComments().get(position).getId());
        return intent;
    }
}
