package com.lorbetro.ui.fragment.impl;

import android.content.Intent;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.manager.ArticleDbManager;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.c.MineRedBubble;
import com.lorbetro.model.beans.event.ReportRefreshEvent;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.fragment.contract.ReportListView;
import com.lorbetro.ui.fragment.contract.IReportListPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Pages like the news list, 10 per request, and also tracks whether paging has ended.
 */
public class ReportListPresenter extends TaggedBase implements IReportListPresenter {

    int page = 1;

    ReportListView view;

    List<ArticleReport> reports;

    /**
     * The constructor and refreshReports set this to false. An empty page or a failing response
     * sets it to true.
     */
    boolean noMoreData = false;

    private ArticleService articleModel;

    private ArticleDbManager dbHelper;

    public ReportListPresenter(ReportListView view) {
        this.view = view;
        this.noMoreData = false;
        this.reports = new ArrayList<>();
        this.articleModel = new ArticleRemoteModel();
        dbHelper = ArticleDbManager.getInstance(AppContext.getInstance());
    }

    @Override
    public Intent createReportIntent(int index) {
        Intent intent = new Intent();
        intent.setClass(view.getBaseActivity(), ReportDetailActivity.class);
        intent.putExtra("article_id", reports.get(index).getId());
        dbHelper.markRead(reports.get(index));
        reports.get(index).setHasRead(true);
        view.setLoadMoreState(index);

        return intent;
    }

    @Override
    public void loadReports() {

        articleModel.searchReports(OffsetCalculator.pageOffset(page), 10, null, null,
                new DefaultSubscriber<Response<List<ArticleReport>>>() {

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        if (page > 1) {
                            page--;
                        }
                        view.setRefreshing(false);
                        if (reports.size() == 0) {
                            view.showNoInternet(true);
                        }

                        view.getBaseActivity().showNetError();
                    }

                    @Override
                    public void onSuccess(Response<List<ArticleReport>> listResponse) {
                        view.setRefreshing(false);
                        view.showNoInternet(false);
                        if (listResponse.isSuccessful()) {
                            // This local list shadows the field, which is reached through
                            // ReportListPresenter.this in this branch.
                            List<ArticleReport> reports = listResponse.body();
                            // The field is cleared only on a successful page-1 response. The
                            // newest publish time is saved under "report".
                            if (page == 1) {
                                ReportListPresenter.this.reports.clear();
                                if (reports != null && reports.size() > 0) {

                                    UserLocalStore.saveLatestTime(AppContext.getInstance(), "report", reports.get(0).getPublish_time());
                                }
                            }
                            // Non-empty pages go to view.showReports; this method does not add
                            // them to the field itself. A page shorter than 10 is the last one.
                            if (reports != null && reports.size() > 0) {
                                for (ArticleReport report : reports) {
                                    report.setHasRead(dbHelper.isRead(report.getId()));
                                }
                                view.showReports(reports);
                            }
                            if (reports != null && reports.size() < 10) {
                                noMoreData = true;
                                view.showNoMoreData();
                            }
                        } else {
                            view.notifyDataChanged();
                            view.setRefreshing(false);
                            // Any failing response ends paging, not just a 404.
                            noMoreData = true;
                            view.showNoMoreData();
                            LogUtil.error(listResponse.raw().toString());
                            // Here reports is the field again, because the local list belongs only
                            // to the success branch.
                            if (reports.size() == 0) {
                                view.showNoInternet(true);
                            }
                        }
                    }
                });

    }

    @Override
    public void refreshReports() {
        page = 1;
        noMoreData = false;
        loadReports();
        EventBus.getDefault().post(new MineRedBubble(false));
    }

    @Override
    public void loadMoreReports() {
        // page is incremented before the request, and a failed request changes it back.
        page++;
        loadReports();
    }

    @Override
    public void retryLoad() {
        // Takes entries of type "report" from the app-wide comment list and matches them by id
        // against the loaded reports.
        final AppContext application = (AppContext) view.getBaseActivity().getApplication();

        Observable.from(application.getCommentList())
                .filter(new Func1<Article, Boolean>() {
                    @Override
                    public Boolean call(Article article) {
                        return article.getType().equals("report");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Article>() {
                    @Override
                    public void onSuccess(final Article data) {
                        Observable.from(reports)
                                .filter(new Func1<ArticleReport, Boolean>() {
                                    @Override
                                    public Boolean call(ArticleReport article) {
                                        return article.getId().equals(data.getId());
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultSubscriber<ArticleReport>() {
                                    @Override
                                    public void onSuccess(ArticleReport article) {
                                        // The count is copied, and the app-wide entry is then
                                        // removed so it is not applied twice.
                                        article.setComment_count(data.getComment_count());

                                        application.getCommentList().remove(data);

                                        LogUtil.debug("report 评论数修改完成 : " + data.getTitle() + ",列表长度 : " + application.getCommentList().size());
                                        // The position passed is the index in reports, found with
                                        // indexOf.
                                        view.setLoadMoreState(reports.indexOf(article));
                                    }
                                });
                    }
                });
    }

    @Override
    public List<ArticleReport> getReports() {
        return reports;
    }

    @Override
    public boolean hasNoMoreData() {

        // True means paging has ended.
        return noMoreData;
    }

    @Override
    public void onEvent(ReportRefreshEvent event) {
        LogUtil.debug("接收到刷新报告列表事件");
        // The spinner is shown before page 1 is reloaded.
        view.setRefreshing(true);
        refreshReports();
    }
}
