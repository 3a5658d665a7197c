/*
 * Shows the comment list of one article, passed in as JSON under the "read_bean" extra, and lets a
 * logged-in user post a comment or reply. initView parses the article and builds the
 * CommentListPresenter and an ArticleDetailAdapter over the presenter's comment list. initData
 * then wraps that adapter in a FooterAdapter and wires pull-to-refresh and endless scrolling, and
 * initListeners starts the first page load. The presenter, given this activity, calls back through
 * the CommentsView methods to update the footer, the empty and no-network states, the title count
 * and the scroll position. replyId and replyUserName carry the chosen target from the dialog
 * openers to publishListener.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.CommentsPresenter;
import com.lorbetro.ui.activity.contract.CommentsView;
import com.lorbetro.ui.adapter.article.ArticleDetailAdapter;
import com.lorbetro.ui.adapter.article.OnItemViewListener;
import com.lorbetro.ui.adapter.article.OnReplyClickListener;
import com.lorbetro.ui.widget.dialog.NamePairListener;
import com.lorbetro.ui.widget.dialog.PublishDialogFragment;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

public class CommentsActivity extends LorbetroBaseActivity implements CommentsView {

    @BindView(R.id.comments_rcv)
    RecyclerView commentsRcv;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_comments_tool_bar)
    RelativeLayout activityCommentsToolBar;
    CommentsPresenter presenter;
    String replyUserName;
    protected String replyId;
    FooterAdapter footerAdapter;
    private ArticleDetailAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Article readBean;
    /**
     * Without a logged-in user from the token store, this opens LoginActivity instead of the
     * dialog. Otherwise it opens a publish dialog with an empty hint and resets replyId to "0", so
     * a post from this button does not carry the id of a comment chosen earlier.
     */
    @OnClick(R.id.comment_input)
    public void onClick() {
        if (UserLocalStore.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            PublishDialogFragment dialogFragment = PublishDialogFragment.newInstance("");
            dialogFragment.show(getSupportFragmentManager(),"comment");
            dialogFragment.setPublishListener(publishListener);
            replyId = "0";
        }
    }

    @Override
    public void stopRefresh() {
        footerAdapter.notifyDataSetChanged();
    }


    /**
     * Depends on adapter and layoutManager being created in initView, so initView must run before
     * this method.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        footerAdapter = new FooterAdapter(adapter);
        commentsRcv.setLayoutManager(layoutManager);
        commentsRcv.setAdapter(footerAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        tvTitle.setText("评论");
        // A pull stops any current refresh, then reloads with keepPages false.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.stopRefresh();
                presenter.reload(false);
            }
        });

        // Endless scroll: when the listener reports the end of the list and the footer type is not
        // 2, the footer is put in state 1 and the presenter loads the next page. While the type is
        // 2, nothing is requested.
        commentsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View currentView) {
                super.onLoadMore(currentView);
                if (FooterHelper.getFooterType(footerAdapter) != 2) {
                    FooterHelper.setFooterState(1, footerAdapter);
                    presenter.loadNextPage();
                }
            }
        });
    }

    @Override
    public void showEmpty(boolean show) {
        emptyLayout.showEmpty(show, EmptyLayoutConst.COMMENT_LIST);
    }

    @Override
    public void loadComments() {
        int commentPosition = adapter.expandedPosition;
        if (commentPosition == -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) commentsRcv.getLayoutManager();
            commentsRcv.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition());
        } else {
            commentsRcv.scrollToPosition(commentPosition);
        }
    }

    @Override
    public void showCommentCount(int commentCount) {
        assert tvTitle != null;
        tvTitle.setText("评论(" + commentCount + ")");
    }

    @Override
    public void showNoInternet(boolean isEmpty) {
        // The retry action reloads with keepPages false. The toolbar is hidden while the
        // empty state shows.
        emptyLayout.showNoInternet(isEmpty, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reload(false);
            }
        });
        if (isEmpty) {
            activityCommentsToolBar.setVisibility(View.GONE);
        } else {
            activityCommentsToolBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        Gson gson = new Gson();
        String readJson = getIntent().getStringExtra("read_bean");
        readBean = gson.fromJson(readJson, Article.class);
        presenter = new CommentListPresenter(this, readBean);
        adapter = new ArticleDetailAdapter(presenter.getComments(), readJson);
        // A reply tap without a logged-in user opens LoginActivity. Otherwise a null comment is
        // ignored, and a non-null one opens the dialog with the author's name as hint and stores
        // that name and the comment id for publishListener.
        adapter.setReplyListener(new OnReplyClickListener() {
            @Override
            public void onReplyClick(Comment comment, int position) {
                if (UserLocalStore.getUserInfoInToken(CommentsActivity.this) == null) {
                    startActivity(new Intent(CommentsActivity.this, LoginActivity.class));
                } else {
                    if (comment != null) {
                        replyUserName = comment.getUser_name();
                        UserLocalStore.getUserInfoInToken(CommentsActivity.this);
                        PublishDialogFragment dialogFragment = PublishDialogFragment.newInstance("回复" + replyUserName + ":");
                        dialogFragment.show(getSupportFragmentManager(),"comment");
                        dialogFragment.setPublishListener(publishListener);
                        replyId = comment.getId();
                    }
                }
            }
        });
        // Each time the adapter reports an item shown, the empty layout's top padding is set to
        // that item's height while the other paddings are kept. For example, a 240 px tall item
        // gives a 240 px top padding, so the empty state appears below it.
        adapter.setViewListener(new OnItemViewListener() {
            @Override
            public void onItemShown(View currentView) {
                int paddingTop = currentView.getHeight();
                LogUtil.debug("topPadding = " + currentView.getHeight());
                emptyLayout.setPadding(emptyLayout.getPaddingLeft(), paddingTop, emptyLayout.getPaddingRight(), emptyLayout.getPaddingBottom());
            }
        });
        layoutManager = new LinearLayoutManager(this);

    }

    @Override
    public void showPraiseState(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showPraiseCount(int count) {
        // The count is passed straight to FooterHelper as the footer state.
        FooterHelper.setFooterState(count, footerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public void showPageIndex(int pageIndex) {
        // The notified position is one past pageIndex, so pageIndex 0 refreshes item 1 of the
        // footer adapter.
        LogUtil.debug("notifyDataSetChangedWithAddComment " + (pageIndex + 1));
        footerAdapter.notifyItemChanged(pageIndex + 1);
    }

    @Override
    protected void initListeners() {
        presenter.stopRefresh();
        presenter.loadFirstPage();

    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    /**
     * Reads replyId and replyUserName when the post is sent, so they match the dialog opened last.
     */
    NamePairListener publishListener = new NamePairListener() {
        @Override
        public void onPicked(String commentId, String content) {
            presenter.postComment(commentId, replyId, replyUserName);
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.stopRefresh();
        // Returning to this screen reloads with keepPages true.
        presenter.reload(true);
    }

    public CommentsActivity getSelf() {
        return this;
    }

    @Override
    public void loadMore() {
        footerAdapter.notifyDataSetChanged();
    }
}
