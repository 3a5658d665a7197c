/*
 * Loads a report by id and, once it arrives, the products it rated and its first related report,
 * pushing each piece to the ReportDetailView. The report field is set only when loadReport
 * succeeds. loadRelated, the intent getters and the help dialog all read report, so they need that
 * load to have succeeded first. The products list belongs to this presenter and is handed out
 * through getProducts. loadProducts refills that same list and then asks the view to refresh.
 */
package com.lorbetro.ui.activity.impl.article;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.ShortReport;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.contract.ReportDetailPresenter;
import com.lorbetro.ui.activity.impl.MoreReportDetailActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A report's detail (GET articles/{id}), the products it rated (GET reports/{id}/short) and its
 * first related report; sharing sends the report's link.
 */
public class ReportDetailPresenterImpl implements ReportDetailPresenter {
    private final ReportDetailView view;
    private final String articleId;
    private final ArticleRemoteModel articleModel = new ArticleRemoteModel();
    /**
     * Cleared and refilled in place rather than replaced, so anyone holding the list from
     * getProducts sees the new rows.
     */
    private final List<BaseProduct> products = new ArrayList<>();
    /**
     * Null until loadReport first succeeds; then it is the first element of the response list.
     */
    private ArticleReport report;

    public ReportDetailPresenterImpl(ReportDetailView view, String articleId) {
        this.view = view;
        this.articleId = articleId;
    }

    @Override
    public List<BaseProduct> getProducts() {
        return products;
    }

    @Override
    public void loadReport() {
        articleModel.loadReportById(articleId, new DefaultSubscriber<Response<List<ArticleReport>>>() {
            @Override
            public void onSuccess(Response<List<ArticleReport>> response) {
                // A failed call, a null body or an empty list all pass false to showEmptyLayout.
                // Only a non-empty body passes true.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    view.showEmptyLayout(false);
                    return;
                }
                view.showEmptyLayout(true);
                report = response.body().get(0);
                view.setArticle(report);
                view.setReportTitle(report.getTitle());
                view.setReportSubtitle(report.getSubtitle());
                view.setAuthor(report.getAuthor());
                view.setSummary(report.getSummary());
                // publish_time is treated as seconds and multiplied into milliseconds for
                // DateUtil.formatDate; for example 1500000000 becomes 1500000000000. The L suffix
                // makes the product a long.
                view.setReportTime(DateUtil.formatDate(report.getPublish_time() * 1000L));
                view.showHeadImage(report.getImg_uri());
                // Both follow-up loads start only after report is set, because loadRelated reads
                // report's related ids. The two requests run independently and may finish in
                // either order.
                loadProducts();
                loadRelated();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.showEmptyLayout(false);
            }
        });
    }

    private void loadProducts() {
        articleModel.loadShortReport(articleId, new DefaultSubscriber<Response<ShortReport>>() {
            @Override
            public void onSuccess(Response<ShortReport> response) {
                // Any unusable answer, including an empty product list, returns early and leaves
                // products and the view exactly as they were.
                if (!response.isSuccessful() || response.body() == null || response.body().getProducts() == null
                        || response.body().getProducts().isEmpty()) {
                    return;
                }
                // The view is told to refresh only after the shared list holds the new rows. With
                // 7 products the load-more control shows; with 5 it stays hidden.
                products.clear();
                products.addAll(response.body().getProducts());
                view.refreshProductList();
                // more than the five rows shown at first
                view.setLoadMoreVisible(products.size() > 5);
                view.showProductContainer();
            }
        });
    }

    private void loadRelated() {
        // Only the first related id is ever fetched. With no related ids, no request is made and
        // the related slot is never filled.
        if (report.getRelateds() == null || report.getRelateds().isEmpty()) {
            return;
        }
        // Uses the same endpoint as loadReport, and again takes only element 0 of the answer.
        articleModel.loadReportById(report.getRelateds().get(0), new DefaultSubscriber<Response<List<ArticleReport>>>() {
            @Override
            public void onSuccess(Response<List<ArticleReport>> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    return;
                }
                ArticleReport related = response.body().get(0);
                view.setRelateReportTitle(related.getTitle());
                view.setRelateReportTime(DateUtil.formatDate(related.getPublish_time() * 1000L));
                view.showRelateReportImage(related.getImg_uri());
            }
        });
    }

    /** Shares the report's title and web link through the system's share sheet. */
    @Override
    public Intent getShareIntent() {
        // Needs report set. The text is the title, a space, then the web path.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, report.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, report.getTitle() + " " + report.getWeb_path());
        // The chooser wraps the send intent, so the user picks the target app each time.
        return Intent.createChooser(send, "分享");
    }

    /** The report's full detail screen. */
    @Override
    public Intent getInfoIntent() {
        Intent intent = new Intent(view.getBaseActivity(), MoreReportDetailActivity.class);
        // The whole report goes to MoreReportDetailActivity as Gson JSON under the key "report".
        // The receiver must parse it back with the same field names.
        intent.putExtra("report", new Gson().toJson(report));
        return intent;
    }

    /** The report's web page. */
    @Override
    public Intent getInstructionIntent() {
        // Opens whatever app handles the report's web path; a null web path would reach Uri.parse
        // as is.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(report.getWeb_path()));
    }

    /** The report's explanation of its ratings. */
    @Override
    public Dialog getHelpDialog() {
        // The positive button has no listener; an AlertDialog button still dismisses the dialog
        // when tapped.
        return new AlertDialog.Builder(view.getBaseActivity())
                .setTitle(report.getTitle())
                .setMessage(report.getExplain())
                .setPositiveButton("知道了", null)
                .create();
    }
}
