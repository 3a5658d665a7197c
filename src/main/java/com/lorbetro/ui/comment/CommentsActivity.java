/*
 * Shows a paged, refreshable list of comments for the item named by the launching intent, handing
 * loading and posting to an injected presenter. Setup runs in three steps: initData() injects the
 * presenter, reads "extra_data" and "page_type", and builds the adapter over the presenter's
 * comment list. initViews() wraps that adapter in a footer adapter and wires the refresh,
 * endless-scroll and header listeners. loadData() then resets paging and starts the first load.
 * The activity attaches itself as the presenter's view and implements the CommentView methods that
 * update the list, footer, title and empty states; posting requires a logged-in user, otherwise
 * the login screen opens.
 */
package com.lorbetro.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.adapter.comment.CommentActionListener;
import com.lorbetro.adapter.comment.CommentAdapter;
import com.lorbetro.adapter.comment.HeaderLayoutListener;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.widget.dialog.CommentSubmitListener;
import com.lorbetro.widget.dialog.PublishDialogFragment;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.empty.EmptyLayoutConst;

import javax.inject.Inject;

public class CommentsActivity extends LorbetroBaseActivity implements CommentView {


    @BindView(R.id.activity_comments_cl)
    RecyclerView commentsRcv;
    @Inject
    CommentsPresenter presenter;
    @BindView(R.id.activity_comments_swl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_comments_elt)
    EmptyLayout emptyLayout;
    @BindView(R.id.activity_comments_tool_bar)
    RelativeLayout activityCommentsToolBar;
    /**
     * Built over presenter.getComments() with a header enabled; footerAdapter wraps it, so change
     * notifications go through footerAdapter instead.
     */
    private CommentAdapter adapter;
    private String extraData;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Package-visible and read by the scroll listener and the CommentView callbacks, so it must be
     * set in initViews before any of them fire.
     */
    FooterRecyclerAdapter footerAdapter;
    private int pageType;
    /**
     * Relays reply and like actions from list rows straight to the presenter.
     */
    private CommentActionListener adapterListener = new CommentActionListener() {
        @Override
        public void onReply(String commentId, String replyToId, String content) {
            presenter.sendComment(commentId, replyToId, content);
        }

        @Override
        public void onLike(String commentId) {
            presenter.handleCommentAction(commentId);
        }
    };

    @OnClick(R.id.activity_comments_add_comment)
    public void onClick() {
        // No user in the stored token means the user is not logged in, so the login screen opens
        // instead of the editor.
        if (UserManager.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The dialog opens pre-filled with the presenter's saved draft.
            PublishDialogFragment dialogFragment = PublishDialogFragment.newInstance(getResources().getString
                    (R.string.hint_comment), presenter.getDraft());
            dialogFragment.show(getSupportFragmentManager(), "comment");
            dialogFragment.setCommentSubmitListener(new CommentSubmitListener() {
                @Override
                public void onSubmit(String content, String imgPath) {
                    // A top-level comment passes "0" as the second argument, unlike replies, which
                    // pass a comment id and a reply-to id.
                    presenter.sendComment(content, "0", imgPath);
                }
            });
        }
    }

    /**
     * Must run before initViews, which uses the adapter and layoutManager built here; page_type is
     * -1 when the intent lacks it.
     */
    protected void initData() {
        DaggerCommentsInjector.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        extraData = getIntent().getStringExtra("extra_data");
        pageType = getIntent().getIntExtra("page_type", -1);
        presenter.init(extraData, pageType);
        presenter.attachView(this);
        adapter = new CommentAdapter(presenter.getComments(), adapterListener, this, extraData, pageType);
        adapter.setHeaderEnabled(true);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the link made by attachView in initData.
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    protected void initViews(Bundle savedInstanceState) {
        footerAdapter = new FooterRecyclerAdapter(adapter);
        commentsRcv.setLayoutManager(layoutManager);
        commentsRcv.setAdapter(footerAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        tvTitle.setText("评论");
        // A pull restarts from the first page and calls loadComments(false), as the retry button
        // does, whereas onRestart passes true.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.resetPage();
                presenter.loadComments(false);
            }
        });
        //设置上拉加载
        commentsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View currentView) {
                super.onLoadMore(currentView);
                // No request is made while the footer is in state 2; otherwise the footer is set
                // to state 1 before asking the presenter for the next page.
                if (FooterStateHelper.getState(footerAdapter) != 2) {
                    FooterStateHelper.setState(1, footerAdapter);
                    presenter.loadMore();
                }
            }
        });
        adapter.setHeaderLayoutListener(new HeaderLayoutListener() {
            @Override
            public void onHeaderLayout(View headerView) {
                // Pads the empty layout's top by the header height, so a 120px header pushes the
                // empty view 120px down and keeps it below the header.
                int topPadding = headerView.getHeight();
                Logger2.log("topPadding = " + headerView.getHeight());
                emptyLayout.setPadding(emptyLayout.getPaddingLeft(), topPadding, emptyLayout.getPaddingRight(), emptyLayout.getPaddingBottom());
            }
        });
    }

    protected void loadData() {
        presenter.resetPage();
        presenter.loadInitial();
    }

    @Override
    public void showEmpty(boolean show) {
        emptyLayout.showEmptyView(show, EmptyLayoutConst.COMMENT_LIST);
    }

    @Override
    public void setLoadingState(boolean loading) {
        // The same flag toggles the no-connection view, whose retry reloads with
        // loadComments(false).
        emptyLayout.showNoInternetView(loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadComments(false);
            }
        });
        // The toolbar is hidden while the flag is true and shown again when it is false.
        if (loading)
            activityCommentsToolBar.setVisibility(View.GONE);
        else
            activityCommentsToolBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCommentCount(int count) {
        assert tvTitle != null;
        // With count 12 the title becomes "评论(12)", replacing the plain title set in initViews.
        tvTitle.setText("评论" + "(" + count + ")");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setFooterState(int footerNum) {
        FooterStateHelper.setState(footerNum, footerAdapter);
    }

    @Override
    public void notifyDataChanged() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToLastItem() {
        // The cast relies on the LinearLayoutManager set in initData; it scrolls to the last fully
        // visible position, not to the adapter's last item.
        commentsRcv.scrollToPosition(((LinearLayoutManager) commentsRcv.getLayoutManager
                ()).findLastCompletelyVisibleItemPosition());
    }

    @Override
    public void notifyCommentAdded(int firstCommentPosition) {
        // The position is shifted by one before notifying, so 0 refreshes footerAdapter item 1.
        Logger2.log("notifyDataSetChangedWithAddComment " + (firstCommentPosition + 1));
        footerAdapter.notifyItemChanged((firstCommentPosition + 1));

    }

    @Override
    public void refreshComments() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public Object getViewHost() {
        return getActivity();
    }

    public CommentsActivity getActivity() {
        return this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the activity reloads from the first page, passing true to loadComments.
        presenter.resetPage();
        presenter.loadComments(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(this);
    }

    @Override
    protected String getPageName() {
        return "评论列表";
    }

    @Override
    public String getPageTag() {
        return "comment_list";
    }

    /**
     * initView() calls initData(), and initData(Bundle) calls initViews(), so adapter creation has
     * to run before the views are wired.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
