/*
 * Shows a news article with its header, lead HTML, related news and a comment list, acting as the
 * view of NewsDetailPresenter. loadData asks the presenter for the detail, and the presenter calls
 * back the set… methods and showNewsDetail, which stores the article and builds the comment
 * adapter. The article field stays null until then, and taps other than back are refused with a
 * loading toast. Comments reload on restart, and a scroll listener reports the comment list to
 * analytics once it first comes into view.
 */
package com.lorbetro.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.adapter.comment.CommentActionListener;
import com.lorbetro.adapter.comment.CommentAdapter;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.config.Constants;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.article.NewsDetail;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.AnalyticsWithParams;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.widget.CommentListListener;
import com.lorbetro.widget.LimitedRecyclerView;
import com.lorbetro.widget.dialog.CommentSubmitListener;
import com.lorbetro.widget.dialog.PublishDialogFragment;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.webview.ArticleWebViewClient;
import com.lorbetro.ui.widget.webview.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends BaseArticleActivity implements NewsDetailView
{
    @BindView(R.id.scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.iv_head_image) SimpleDraweeView ivHeadImg;
    @BindView(R.id.tv_news_title) TextView newsTitleTv;
    @BindView(R.id.tv_news_subtitle) TextView newsSubtitleTv;
    @BindView(R.id.tv_news_author) TextView authorTv;
    @BindView(R.id.tv_news_lead) WebView newsLeadWebView;
    @BindView(R.id.lrcv_comments_list) LimitedRecyclerView commentsLrcv;
    @BindView(R.id.layout_empty) EmptyLayout emptyLayout;
    @BindView(R.id.tv_relate_news_title) TextView realteNewsTitleTv;
    @BindView(R.id.iv_relate_news_thumb) SimpleDraweeView relateNewsImgIv;
    @BindView(R.id.tv_relate_news_time) TextView relateNewsTimeTv;
    @BindView(R.id.tv_relate_news_label) TextView relateNewsTagTv;
    /**
     * Injected in initData and also stored into the base class's presenter field.
     */
    @Inject
    NewsDetailPresenter presenter;
    private CommentAdapter commentAdapter;
    private final Gson gson = new Gson();
    /**
     * Set once the comment-exposure event has been sent, so it is sent at most once per activity
     * instance.
     */
    boolean commentExposed;


    @Override public BaseArticleActivity getBaseActivity()
    {
        return getSelf();
    }

    @Override public Object getSelfObject()
    {
        return getSelf();
    }

    public NewsDetailActivity getSelf()
    {
        return this;
    }

    @Override protected void initData()
    {
        DaggerComponentFactory.builder().applicationComponent(this.getApplicationComponent()).build().inject(this);
        // Assigned before super.initData so the base class already holds the presenter when its
        // own initData runs; attachView comes last.
        super.presenter = presenter;
        super.initData();
        this.presenter.attachView(this);
    }


    @Override protected int getLayoutId()
    {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tvTitle.setText("资讯详情");
        ivShare.setVisibility(View.VISIBLE);

        initLeadWebView();
        relateNewsTagTv.setVisibility(View.GONE);
        commentsLrcv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        commentsLrcv.setLimitedRecyclerViewListener(new CommentListListener() {
            @Override
            public void onShowAllClicked() {
                // Both callbacks log an analytics event before acting. Show-all needs the article
                // to be loaded, while a tap on the empty list goes straight to showPublishDialog,
                // which does its own login check.
                Analytics.onEvent(NewsDetailActivity.this, "comment_list_show_all");
                if (article == null) {
                    showToast("加载中，请稍后");
                } else {
                    startActivity(presenter.getCommentListIntent(article));
                }
            }

            @Override
            public void onEmptyViewClicked() {
                Analytics.onEvent(NewsDetailActivity.this, "comment_list_empty");
                showPublishDialog();
            }
        });
        // One buffer is reused by every scroll callback instead of being allocated per event;
        // location[1] is the list's top y on screen.
        final int[] location = new int[2];
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!commentExposed) {
                    int count = presenter.getCommentCount();
                    // -1 is the presenter's count before any comment list has been set. Nothing is
                    // measured then and the flag stays false, so a later scroll can still send the
                    // event.
                    if (count == -1) {
                        // 还没设置过评论列表
                    } else {
                        commentsLrcv.getLocationOnScreen(location);
                        // The event fires on the first scroll where Constants.isBelowThreshold
                        // accepts that y, carrying the comment count at that moment as
                        // comment_count.
                        if (Constants.isBelowThreshold(location[1])) {
                            commentExposed = true;
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put("comment_count", count);
                            AnalyticsWithParams.onEvent(NewsDetailActivity.this, "comment_list_valid", params);
                            Logger2.info("评论曝光，上传神策");
                        }
                    }
                }
            }
        });
    }

    @Override protected void loadData()
    {
        super.loadData();
        // The base class's loadData runs first; the detail request then drives all the set…
        // callbacks and showNewsDetail.
        this.presenter.requestNewsDetail();
    }

    @Override protected void onRestart()
    {
        super.onRestart();
        // Comments are fetched again when this screen comes back from another one it launched,
        // such as the full comment list or login.
        this.presenter.reloadComments();
    }

    @Override protected void onResume()
    {
        super.onResume();
        PageTracker.trackPage(this);
    }

    @Override protected String getPageName()
    {
        return "评论详情";
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override public String getPageTag()
    {
        return "news_detail";
    }

    @OnClick({R.id.lrcv_btn_show_all_comments, R.id.tv_publish})
    @Override public void onClick(View v)
    {
        super.onClick(v);

        // Back (iv_back) is the only id let through while the article is still loading; every
        // other tap stops here with a toast.
        if(v.getId()!= R.id.iv_back&&article == null) {
            showToast("加载中，请稍后");
            return;
        }

        switch (v.getId())
        {
            case R.id.lrcv_btn_show_all_comments:
                if(presenter.getRelateNewsIntent() == null) {
                    Logger2.log("相关资讯为空");
                } else {
                    startActivity(presenter.getRelateNewsIntent());
                }
                break;
            case R.id.tv_publish:
                Analytics.onEvent(this, "bottom_edit_text");
                this.showPublishDialog();
                break;
            case R.id.ivShare:
                presenter.getShareDialog().show();
                break;
            default:
                break;
        }
    }

    final void showPublishDialog()
    {
        // With no user from the token, the login screen opens instead and no dialog is shown, so
        // the user must tap again after logging in.
        if (UserManager.getUserInfoInToken(this) == null)
        {
            this.startActivity(new Intent(this, LoginActivity.class));
        }
        else
        {
            PublishDialogFragment publishDialogFragment =
                    PublishDialogFragment.newInstance(this.getResources().getString(R.string.publish_comment), this.presenter.commentDraft);
            publishDialogFragment.show(this.getSupportFragmentManager(), "comment");
            publishDialogFragment.setCommentSubmitListener(new CommentSubmitListener()
            {
                @Override public void onSubmit(String content, String base64)
                {
                    // A submission from this dialog passes "0" as the second argument, where a
                    // reply from the adapter passes the id it answers.
                    presenter.publishComment(content, "0", base64);
                }
            });
        }
    }

    @Override public void showNewsDetail(@NonNull final NewsDetail detail)
    {
        // Setting article first lifts the loading guard in onClick and in the show-all listener.
        this.article = detail;
        // The adapter gets the list from presenter.getComments() and the detail serialized to
        // JSON; each new detail replaces the adapter.
        commentAdapter = new CommentAdapter(presenter.getComments(), new CommentActionListener() {
            @Override
            public void onReply(String content, String targetId, String parentId) {
                presenter.publishComment(content, targetId, parentId);
            }

            @Override
            public void onLike(String objectId) {
                presenter.likeComment(objectId);
            }
        }, this, gson.toJson(detail), 0);

        this.commentsLrcv.getRecyclerView().setAdapter(commentAdapter);
    }

    @Override public void setNewsTitle(@NonNull String title)
    {
        this.newsTitleTv.setText(title);
    }

    @Override public void setNewsSubtitle(@NonNull String subtitle)
    {
        this.newsSubtitleTv.setText(subtitle);
    }

    @Override public void setHeadImage(@NonNull String imageUri)
    {
        // Both image slots show the same ic_news_placeholder while loading.
        ImageLoader.load(this.ivHeadImg, imageUri, R.drawable.ic_news_placeholder);
    }

    @Override public void setAuthor(@NonNull String author)
    {
        this.authorTv.setText(author);
    }

    @Override public void setLeadHtml(@NonNull String leadHtml)
    {
        // The lead HTML is loaded as given, with no base URL and no added stylesheet.
        newsLeadWebView.loadDataWithBaseURL(null, leadHtml, "text/html", "utf-8", null);
    }

    @Override
    public void setRelateNewsImage(@NonNull String imageUri)
    {
        ImageLoader.load(this.relateNewsImgIv, imageUri, R.drawable.ic_news_placeholder);
    }

    @Override
    public void setRelateNewsTitle(@NonNull String relateNewsTitle)
    {
        this.realteNewsTitleTv.setText(relateNewsTitle);
    }

    @Override public void setRelateNewsTime(@NonNull String time)
    {
        this.relateNewsTimeTv.setText(time);
    }

    @Override public void setEmptyState(boolean visible)
    {
        // The retry action requests the whole detail again, not only the comments.
        emptyLayout.showNoInternetView(visible, new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                presenter.requestNewsDetail();
            }
        });
    }

    @Override public void refreshComments()
    {
        // The empty view shows exactly when the presenter holds no comments. commentAdapter must
        // already exist, so showNewsDetail has to have run first.
        this.setCommentsEnabled(this.presenter.getComments().size() == 0);

        this.commentAdapter.notifyDataSetChanged();
    }

    @Override public void setShowAllButtonVisible(boolean visible)
    {
        this.commentsLrcv.setShowAllBtnVisible(visible);
    }

    @Override public void setCommentsEnabled(boolean enabled)
    {
        this.commentsLrcv.showEmptyView(enabled);
    }

    @Override public void setCommentsVisible(boolean visible)
    {
        this.commentsLrcv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    private void initLeadWebView()
    {
        WebSettings mWebSettings = newsLeadWebView.getSettings();
        // With JavaScript enabled and a JavascriptInterface exposed as "imagelistener", scripts in
        // the lead HTML can call into the bridge built on this activity.
        mWebSettings.setJavaScriptEnabled(true);
        newsLeadWebView.setWebViewClient(new ArticleWebViewClient());
        newsLeadWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");

    }

    @Override protected void onStop()
    {
        super.onStop();
        // The same result code 521 is set here and in finish, so the caller receives it however
        // this screen is left.
        setResult(521);
    }

    @Override public void finish()
    {
        setResult(521);
        super.finish();
    }

    @Override
    public void setCommentCount(int commentCount) {
        // A count of 12, for example, gives the title "评论（12）".
        String showAllBtnText = "评论（" + commentCount + "）";
        commentsLrcv.setTitleText(showAllBtnText);
    }
}
