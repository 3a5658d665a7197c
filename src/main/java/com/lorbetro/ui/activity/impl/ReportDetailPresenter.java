/*
 * Loads one report by id and fills the detail view, then starts two follow-up requests from the
 * loaded report: its short product list and the first of its related reports. The results are kept
 * in the fields article, products and articleId, which the share, intent and product getters read
 * later. Those getters therefore reflect server data only after refresh has delivered. Until then
 * article and articleId are null and products is empty, and getShareDialog reads article directly.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.ShortReport;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.beans.e.ShareItem;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ReportDetailView;
import com.lorbetro.ui.activity.contract.ShareDataView;
import com.lorbetro.ui.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 报告明细
 */
public class ReportDetailPresenter extends TaggedBase implements ShareDataView {

    ReportDetailView view;
    /**
     * Created once and only cleared or refilled, so the list returned by getProducts stays the
     * same instance a list adapter can hold.
     */
    List<BaseProduct> products; // 短数据
    ArticleReport article; // 长数据

    ArticleService articleModel;
    private String reportId;
    String articleId;

    public ReportDetailPresenter(ReportDetailView view, String id) {
        this.view = view;
        articleModel = new ArticleRemoteModel();
        this.reportId = id;
        products = new ArrayList<>();
    }

    @Override
    public void refresh() {
        articleModel.loadReportById(reportId, new DefaultSubscriber<Response<List<ArticleReport>>>() {
            @Override
            public void onNext(Response<List<ArticleReport>> list) {
                // The no-internet state is cleared on any reply, including unsuccessful HTTP
                // codes, because only onError below signals a network failure.
                view.showNoInternet(false);

                if (list.isSuccessful()) {
                    List<ArticleReport> data = list.body();
                    // Only the first report is used. An empty or null body leaves article at
                    // whatever an earlier refresh stored.
                    if (data != null && data.size() > 0) {
                        article = data.get(0);
                    }
                    // showArticle is called even when article is still null; the field updates
                    // below run only for a loaded report.
                    view.showArticle(article);
                    if (article != null) {
                        view.showTime(article.getTitle());
                        view.showSubtitle(article.getSubtitle());
                        view.showPublisher("出品方: " + article.getPublisher());
                        view.showAuthor(article.getSummary());
                        // The time is treated as seconds and scaled to milliseconds. The L suffix
                        // keeps the product in long arithmetic, so 2,000,000,000 becomes
                        // 2,000,000,000,000 without int overflow.
                        view.showCover(DateUtil.formatDate(article.getPublish_time() * 1000L));
                        view.showLink(article.getImg_uri());
                    }

                    // Without a report there is no id for the product request and no related list,
                    // so both follow-ups are skipped.
                    if (article == null) {
                        return;
                    }
                    // 获取短数据 start
                    articleModel.loadShortReport(article.getId(), new DefaultSubscriber<Response<ShortReport>>() {
                        @Override
                        public void onNext(Response<ShortReport> shortReport) {
                            if (shortReport.isSuccessful()) {
                                List<ShortReport.Product> data = shortReport.body().getProducts();
                                // An empty product list leaves the earlier products and the
                                // product container untouched.
                                if (data.size() != 0) {
                                    // Replaces the contents of the existing list.
                                    products.clear();
                                    products.addAll(data);
                                    view.showProductContainer();
                                    // Load more is shown only above five products: 6 gives true, 5
                                    // gives false.
                                    view.setLoadMoreVisible(data.size() > 5);
                                    view.refreshProductList();
                                }
                            }
                        }
                    });
                    // 获取短数据 end

                    // 获取相关文章 start
                    List<String> related = article.getRelateds();
                    // Only the first related id is fetched. Its article id is stored for
                    // getIntent, so that intent carries null until this reply arrives.
                    if (related != null && related.size() > 0) {
                        String first = related.get(0);
                        articleModel.loadReportById(first, new DefaultSubscriber<Response<List<ArticleReport>>>() {
                            @Override
                            public void onNext(Response<List<ArticleReport>> list) {
                                if (list.isSuccessful()) {
                                    Gson gson = new Gson();
                                    // An empty body gives null and leaves the related-article
                                    // fields of the view unchanged.
                                    ArticleReport mArticle = list.body().isEmpty() ? null : list.body().get(0);
                                    if (mArticle != null) {
                                        articleId = mArticle.getId();
                                        view.showType(mArticle.getImg_uri());
                                        view.showTag(mArticle.getTitle());
                                        view.showReason(DateUtil.formatDate(mArticle.getChanged_time() * 1000L));
                                    }

                                }
                            }
                        });
                    }
                    // 获取相关文章 end
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Only the outer request reports no internet. The two follow-up requests rely on
                // the default error handling of DefaultSubscriber.
                view.showNoInternet(true);
            }
        });
    }

    @Override
    public Intent getShareIntent() {
        Intent result = new Intent();
        // The whole report travels as JSON in the intent extra. If no report is loaded yet, Gson
        // writes the text null.
        result.putExtra("report", new Gson().toJson(article));
        result.setClass(view.getContext(), MoreReportDetailActivity.class);
        return result;
    }

    @Override
    public ShareDialog getShareDialog() {
        ShareDialog dialog = new ShareDialog(view.getActivity());
        // Every "http:" in the web path becomes "https:", so a path starting with http: is shared
        // as https:. A null path stays null.
        String url = article.getWeb_path() == null ? null : article.getWeb_path().replace("http:", "https:");
        String img = article.getImg_uri();
        String title = article.getTitle();
        String summary = article.getSummary();
        dialog.setContent(new ShareItem(img, title, url, summary));
        return dialog;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent();
        intent.putExtra("article_id", articleId);
        intent.setClass(view.getContext(), ReportDetailActivity.class);
        return intent;
    }

    @Override
    public List<BaseProduct> getProducts() {
        return products;
    }
}
