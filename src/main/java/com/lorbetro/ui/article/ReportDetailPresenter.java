/*
 * Drives the report detail screen through ReportDetailView, building on ArticlePresenter's article
 * id, model and comment state. loadData fetches the report and fills the header. It then starts
 * three independent requests: rated products, the first related report, and comments. Each
 * callback drops its result when view is null, so responses after detachView are ignored. The
 * intent and share getters read report and so depend on a successful load; only getSourceIntent
 * handles a null report.
 */
package com.lorbetro.ui.article;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.ShortReport;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.impl.MoreReportDetailActivity;
import com.lorbetro.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The report detail screen: the report (GET articles/{id}), the products it rated (GET
 * reports/{id}/short), its first related report and its comments, plus the bottom bar of
 * ArticlePresenter.
 */
public class ReportDetailPresenter extends ArticlePresenter {
    /** The value the comment dialog is opened with and hands back as the reply parent. */
    public String replyTarget;
    private ReportDetailView view;
    private ArticleReport report;
    /**
     * Handed out by reference through getRelateProducts and refilled in place, so that reference
     * stays valid across loads.
     */
    private final List<BaseProduct> relateProducts = new ArrayList<>();

    @Inject
    public ReportDetailPresenter() {
    }

    public void attachView(ReportDetailView view) {
        this.view = view;
        attachArticleView(view);
    }

    public void detachView() {
        view = null;
        attachArticleView(null);
    }

    public List<BaseProduct> getRelateProducts() {
        return relateProducts;
    }

    public void loadData() {
        articleModel.loadReportById(articleId, new DefaultSubscriber<Response<List<ArticleReport>>>() {
            @Override
            public void onSuccess(Response<List<ArticleReport>> response) {
                if (view == null) {
                    return;
                }
                // A failed status, a null body or an empty list shows the empty state; otherwise
                // the first element is the report.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    view.setEmptyState(true);
                    return;
                }
                view.setEmptyState(false);
                report = response.body().get(0);
                view.setArticle(report);
                view.setReportTitle(report.getTitle());
                view.setReportSubtitle(report.getSubtitle());
                view.setAuthor(report.getAuthor());
                view.setSummary(report.getSummary());
                // Seconds become milliseconds in long arithmetic, so 120 becomes 120000.
                view.setReportTime(DateUtil.formatDate(report.getPublish_time() * 1000L));
                view.setHeadImage(report.getImg_uri());
                // loadRelated reads report, so these calls must follow its assignment; the three
                // requests are not ordered among themselves.
                loadProducts();
                loadRelated();
                loadComments();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.setEmptyState(true);
                }
            }
        });
    }

    private void loadProducts() {
        articleModel.loadShortReport(articleId, new DefaultSubscriber<Response<ShortReport>>() {
            @Override
            public void onSuccess(Response<ShortReport> response) {
                // A failed or empty product response leaves the previous list and its visibility
                // as they were.
                if (view == null || !response.isSuccessful() || response.body() == null
                        || response.body().getProducts() == null || response.body().getProducts().isEmpty()) {
                    return;
                }
                // clear then addAll keeps the same instance that getRelateProducts returned.
                relateProducts.clear();
                relateProducts.addAll(response.body().getProducts());
                view.refreshRelateProducts();
                // more than the five rows shown at first
                view.setRelateShowAllVisible(relateProducts.size() > 5);
                view.showRelateProducts();
            }
        });
    }

    private void loadRelated() {
        if (report.getRelateds() == null || report.getRelateds().isEmpty()) {
            return;
        }
        // Only the first related id is requested; any others are ignored.
        articleModel.loadReportById(report.getRelateds().get(0), new DefaultSubscriber<Response<List<ArticleReport>>>() {
            @Override
            public void onSuccess(Response<List<ArticleReport>> response) {
                if (view == null || !response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    return;
                }
                ArticleReport related = response.body().get(0);
                view.setRelateReportTitle(related.getTitle());
                view.setRelateReportTime(DateUtil.formatDate(related.getPublish_time() * 1000L));
                view.setRelateReportImage(related.getImg_uri());
            }
        });
    }

    @Override
    protected void onCommentsLoaded() {
        view.refreshComments();
        view.setCommentCount(commentCount);
        view.setShowAllCommentsVisible(commentCount > 0);
        view.setCommentsVisible(true);
    }

    public Intent getCommentListIntent(Article article) {
        return getCommentIntent(article);
    }

    /** The "more comments" entry opens the comment list. */
    public Intent getAuthorIntent() {
        // report must already be loaded; getCommentIntent receives it as the Article.
        return getCommentIntent(report);
    }

    /** The report's full detail screen. */
    public Intent getInstructionIntent() {
        Intent intent = new Intent(view.getBaseActivity(), MoreReportDetailActivity.class);
        // The whole report is serialised to JSON under the report extra, so the next screen needs
        // no second request.
        intent.putExtra("report", new Gson().toJson(report));
        return intent;
    }

    /** The report's web page, or null when it has none. */
    public Intent getSourceIntent() {
        // Also returns null before the report has loaded, not only when web_path is empty.
        if (report == null || TextUtils.isEmpty(report.getWeb_path())) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(report.getWeb_path()));
    }

    public ShareDialog getShareDialog() {
        ShareDialog dialog = new ShareDialog(view.getBaseActivity());
        dialog.setShareInfo(new ShareInfo(report.getImg_uri(), report.getTitle(),
                report.getWeb_path() == null ? null : report.getWeb_path().replace("http:", "https:"),
                report.getSummary()));
        return dialog;
    }

    /** Back on the screen: the comments may have changed elsewhere. */
    public void onRestart() {
        // Only comments reload; the report, products and related report keep their earlier values.
        loadComments();
    }
}
