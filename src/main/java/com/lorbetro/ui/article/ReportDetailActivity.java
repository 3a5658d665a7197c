/*
 * Shows one report: header, summary, related report, a short list of related products that expands
 * on demand, and a comment list, all filled in by ReportDetailPresenter through the
 * ReportDetailView setters. initData() injects the presenter and hands it to the base article
 * activity, initViews() wires up the adapters and listeners, and loadData() starts the request.
 * setArticle() must run before refreshComments(), because setArticle() creates the comment
 * adapter. Most taps are refused with a toast until the article has arrived. The comment list's
 * exposure is reported to analytics once, the first time it scrolls past a screen threshold after
 * the comment count is known.
 */
package com.lorbetro.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.adapter.comment.CommentActionListener;
import com.lorbetro.adapter.comment.CommentAdapter;
import com.lorbetro.adapter.home.RelateProductAdapter;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.config.Constants;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.AnalyticsWithParams;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.widget.CommentListListener;
import com.lorbetro.widget.ExpandCallback;
import com.lorbetro.widget.ExpandableRecyclerView;
import com.lorbetro.widget.LimitedRecyclerView;
import com.lorbetro.widget.dialog.CommentSubmitListener;
import com.lorbetro.widget.dialog.PublishDialogFragment;
import com.lorbetro.widget.empty.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReportDetailActivity extends BaseArticleActivity implements ReportDetailView {
    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.erv_relate_product) ExpandableRecyclerView expandableRecyclerView;
    @BindView(R.id.tv_summary) TextView summaryTv;
    @BindView(R.id.lrcv_comments_report) LimitedRecyclerView commentsLrcv;
    @BindView(R.id.emptyLayout) EmptyLayout emptyLayout;
    @BindView(R.id.report_head_img_iv) SimpleDraweeView headImgIv;
    @BindView(R.id.tv_report_title) TextView reportTitleTv;
    @BindView(R.id.tv_report_subtitle) TextView reportSubtitleTv;
    @BindView(R.id.report_author_tv) TextView authorTv;
    @BindView(R.id.tv_report_time) TextView reportTimeTv;
    @BindView(R.id.iv_relate_news_img) SimpleDraweeView relateReportImgIv;
    @BindView(R.id.tv_relate_news_title) TextView relateReportTitleTv;
    @BindView(R.id.tv_relate_news_time) TextView relateReportTimeTv;
    @BindView(R.id.tv_relate_news_tag) TextView relateReportTagTv;

    @Inject
    ReportDetailPresenter reportPresenter;
    /**
     * Shows the presenter's related products, limited to 5 rows until the expandable view is
     * expanded.
     */
    RelateProductAdapter relateAdapter;
    /**
     * Created in setArticle(), so it is null until the article has been loaded.
     */
    private CommentAdapter commentAdapter;

    /**
     * Set once the exposure event has been sent, so later scrolling never reports it again.
     */
    boolean commentExposed = false;


    @Override
    public BaseArticleActivity getBaseActivity() {
        return getSelf();
    }

    @Override
    public Object getSelfObject() {
        return getSelf();
    }

    @Override
    public String getPageTag() {
        return "report_detail";
    }

    @Override
    protected String getPageName() {
        return "报告详情";
    }

    @Override
    protected void initData() {
        DaggerComponentFactory.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // The base class's presenter field must point at the injected presenter before
        // super.initData() runs its own setup.
        presenter = reportPresenter;
        super.initData();
        reportPresenter.attachView(this);
        relateAdapter = new RelateProductAdapter(reportPresenter.getRelateProducts());
        relateAdapter.setLimit(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        tvTitle.setText("报告详情");
        ivShare.setVisibility(View.VISIBLE);
        relateReportTagTv.setVisibility(View.GONE);

        expandableRecyclerView.setOnExpandCallback(new ExpandCallback() {
            @Override
            public void onExpand() {
                // On expand the limit changes from 5 to -1 and every product row is redrawn.
                relateAdapter.setLimit(-1);
                relateAdapter.notifyDataSetChanged();
            }
        });
        expandableRecyclerView.setTitle("优恪评级");
        // Both the show-all button type and the title are set before the inner RecyclerView gets
        // its layout manager and adapter.
        expandableRecyclerView.setShowAllBtnType(0);
        RecyclerView recyclerView = expandableRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(relateAdapter);
        relateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(ReportDetailActivity.this, ProductDetailsActivity.class);
                // Each item is cast to BaseProduct, and only its id is passed to the product
                // screen, under the key product_id.
                intent.putExtra("product_id", ((BaseProduct) reportPresenter.getRelateProducts().get(position)).getId());
                startActivity(intent);
            }
        });

        commentsLrcv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        commentsLrcv.setLimitedRecyclerViewListener(new CommentListListener() {
            @Override
            public void onShowAllClicked() {
                Analytics.onEvent(ReportDetailActivity.this, "comment_list_show_all");
                // The comment list screen needs the article, so until it has loaded the user only
                // gets a wait toast.
                if(article != null) {
                    startActivity(reportPresenter.getCommentListIntent(article));
                }else{
                    showToast("加载中，请稍后");
                }
            }

            @Override
            public void onEmptyViewClicked() {
                Analytics.onEvent(ReportDetailActivity.this, "comment_list_empty");
                // Tapping the empty comment list opens the publish dialog, or the login screen
                // when no user is signed in.
                showPublishDialog();
            }
        });

        // One array, reused by every scroll callback, receives the list's on-screen x and y.
        final int[] location = new int[2];
        // Reports the comment list exposure once, when it scrolls into view
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (commentExposed == false) {
                    int count = reportPresenter.getCommentCount();
                    // Skipped while the count is -1, so no event is sent before the presenter has
                    // a count. For example, a count of 3 and a list y that passes isBelowThreshold
                    // sends comment_count 3, and only once.
                    if (count != -1) {
                        commentsLrcv.getLocationOnScreen(location);
                        if (Constants.isBelowThreshold(location[1])) {
                            commentExposed = true;

                            Map<String, Object> params = new HashMap<>();
                            params.put("comment_count", count);
                            AnalyticsWithParams.onEvent(ReportDetailActivity.this, "comment_list_valid", params);
                            LogUtil.info("评论曝光，上传神策");
                        }
                    }
                }
            }

        });
    }

    public ReportDetailActivity getSelf() {
        return this;
    }

    @Override
    @OnClick({R.id.check_more_comments_ll, R.id.iv_header_ins, R.id.tv_source, R.id.iv_edit})
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every tap; after that, any view other than iv_share gets
        // only a toast while article is null.
        if(v.getId() != R.id.iv_share && article == null){
            showToast("加载中，请稍后");
        }else {
            switch (v.getId()) {
                case R.id.check_more_comments_ll:
                    startActivity(reportPresenter.getAuthorIntent());
                    break;
                case R.id.iv_header_ins:
                    startActivity(reportPresenter.getInstructionIntent());
                    Analytics.onEvent(ReportDetailActivity.this, "report_instruction_top_icon");
                    break;
                case R.id.tv_source:
                    // Opens the source only when the presenter returns an intent for it.
                    if(reportPresenter.getSourceIntent() != null){
                        startActivity(reportPresenter.getSourceIntent());
                    }
                    break;
                case R.id.ivShare:
                    reportPresenter.getShareDialog().show();
                    break;
                case R.id.iv_edit:
                    Analytics.onEvent(this, "bottom_edit_text");
                    showPublishDialog();
                    break;

            }
        }
    }

    final void showPublishDialog() {
        // With no user in the token store, the login screen opens instead of the dialog.
        if (UserManager.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The dialog starts from the presenter's current replyTarget. The submitted text goes
            // back to the presenter with target id "0" and the reply target chosen in the dialog.
            PublishDialogFragment publishDialogFragment = PublishDialogFragment.newInstance(getResources().getString(R.string.submit), reportPresenter.replyTarget);
            publishDialogFragment.show(getSupportFragmentManager(), "comment");
            publishDialogFragment.setCommentSubmitListener(new CommentSubmitListener() {
                @Override
                public void onSubmit(String contentValue, String replyTarget) {
                    reportPresenter.submitComment(contentValue, "0", replyTarget);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        reportPresenter.loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reportPresenter.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(this);
    }

    @Override
    public void setArticle(Article article) {
        this.article = article;
        // Each call builds a new comment adapter over the presenter's comment list and passes the
        // article as Gson JSON; replies and likes are passed on to the presenter.
        commentAdapter = new CommentAdapter(reportPresenter.getCommentList(), new CommentActionListener() {
            @Override
            public void onReply(String content, String targetId, String parentId) {
                reportPresenter.submitComment(content, targetId, parentId);
            }

            @Override
            public void onLike(String commentId) {
                reportPresenter.likeComment(commentId);
            }
        }, this, new Gson().toJson(article), 0);
        commentsLrcv.getRecyclerView().setAdapter(commentAdapter);
    }

    @Override
    public void setReportTitle(String title) {
        reportTitleTv.setText(title);
    }

    @Override
    public void setReportSubtitle(String reportSubtitle) {
        reportSubtitleTv.setText(reportSubtitle);
    }

    @Override
    public void setAuthor(String author) {
        authorTv.setText(author);
    }

    @Override
    public void setSummary(String summary) {
        summaryTv.setText(summary);
    }

    @Override
    public void setReportTime(String time) {
        reportTimeTv.setText(time);
    }

    @Override
    public void setHeadImage(String url) {
        LogUtil.debug("imgurl=" + url);
        // The list placeholder image shows until the header URL has loaded.
        ImageLoader.load(headImgIv, url, R.drawable.img_placeholder_list);
    }

    @Override
    public void setRelateReportTitle(String title) {
        relateReportTitleTv.setText(title);
    }

    @Override
    public void setRelateReportTime(String time) {
        relateReportTimeTv.setText(time);
    }

    @Override
    public void setRelateReportImage(String url) {
        ImageLoader.load(relateReportImgIv, url, R.drawable.img_placeholder_list);
    }

    @Override
    public void setRelateShowAllVisible(boolean visible) {
        expandableRecyclerView.updateLoadMoreVisibility(visible);
    }

    @Override
    public void refreshRelateProducts() {
        relateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRelateProducts() {
        expandableRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmptyState(boolean loaded) {
        // The retry click reloads the whole report through the presenter.
        emptyLayout.showNoInternetView(loaded, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPresenter.loadData();
            }
        });
    }

    @Override
    public void refreshComments() {
        // Shows the empty view when there are no comments, then redraws the list; commentAdapter
        // must exist, so setArticle() has to have run.
        setCommentsEmpty(reportPresenter.getCommentList().size() == 0);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentCount(int count) {
        // A count of 12 gives the title 评论（12）.
        String hint = "评论（" + count + "）";
        commentsLrcv.setTitleText(hint);
    }

    @Override
    public void setShowAllCommentsVisible(boolean visible) {
        commentsLrcv.setShowAllBtnVisible(visible);
    }

    @Override
    public void setCommentsEmpty(boolean empty) {
        commentsLrcv.showEmptyView(empty);
    }

    @Override
    public void setCommentsVisible(boolean visible) {
        commentsLrcv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's view reference is dropped after the base teardown.
        reportPresenter.detachView();
    }

}
