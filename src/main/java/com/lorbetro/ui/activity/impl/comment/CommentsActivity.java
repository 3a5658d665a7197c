/*
 * Shows a paged list of comments and lets the signed-in user post, reply to, copy and delete them.
 * CommentsPresenter does the loading and calls back through the CommentsView methods below to set
 * the title count, footer state, empty or offline layout and scroll position. The RecyclerView
 * holds a FooterRecyclerAdapter wrapping CommentsAdapter, so every change notice goes to the
 * wrapper. Both the comment button and replyTo open a PublishDialogFragment that shares one
 * listener, and that listener reads replyToId when text is published. The lifecycle hooks are
 * crossed: initView() creates the presenter and adapters, initData(Bundle) wires the views and
 * initListeners() loads the first page, so views can only be wired after initView() has run.
 */
package com.lorbetro.ui.activity.impl.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.listener.OnCommentActionListener;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.model.beans.comment.Comment;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity;
import com.lorbetro.ui.adapter.comment.CommentsAdapter;
import com.lorbetro.ui.adapter.comment.OnCommentClickListener;
import com.lorbetro.ui.adapter.comment.OnHeaderMeasuredListener;
import com.lorbetro.ui.widget.dialog.CommentBehaviorDialog;
import com.lorbetro.ui.widget.dialog.CommentBehaviorListener;
import com.lorbetro.ui.widget.dialog.OnPublishListener;
import com.lorbetro.ui.widget.dialog.PublishDialogFragment;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

public class CommentsActivity extends LorbetroBaseActivity implements CommentsView {

    @BindView(R.id.comments_rcv)
    RecyclerView commentsRcv;
    @BindView(R.id.comments_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.comments_empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.activity_comments_toolBar)
    RelativeLayout activityCommentsToolBar;
    CommentsPresenter presenter;

    private String replyUserName;
    /**
     * Id sent as the reply target with the next published text: "0" after the comment button, or a
     * comment id after replyTo.
     */
    protected String replyToId;

    private CommentsAdapter adapter;
    FooterRecyclerAdapter footerAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * extraData and pageType come from the intent and are passed to both the presenter and the
     * adapter.
     */
    private String extraData;
    private int pageType;

    @Override
    public Object getViewContext() {
        return getActivity();
    }

    protected String getPageName() {
        return "评论列表";
    }

    @OnClick(R.id.activity_comments_comment_bt)
    public void onClick() {
        // A null token user means nobody is signed in, so the login screen opens instead of the
        // dialog.
        if (UserManager.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        PublishDialogFragment fragment = PublishDialogFragment.newInstance("");
        fragment.show(getSupportFragmentManager(), "comment");
        fragment.setPublishListener(commentInputListener);
        // Setting this after show() still works because the listener reads replyToId only when the
        // user publishes.
        replyToId = "0";
    }

    /**
     * Every dialog this screen opens shares this listener, so whichever of onClick or replyTo ran
     * last decides the reply id sent.
     */
    private OnPublishListener commentInputListener = new OnPublishListener() {
        @Override
        public void onPublish(String content, String extra) {
            presenter.publishComment(content, replyToId, extra);
        }
    };

    protected void initData() {
        extraData = getIntent().getStringExtra("extra_data");
        // Falls back to -1 when the intent carries no page type.
        pageType = getIntent().getIntExtra("page_type", -1);
        presenter = new CommentsPresenterImpl(this, extraData, pageType);
        // The adapter renders the presenter's own list, so presenter changes show up once one of
        // the notify methods below runs.
        adapter = new CommentsAdapter(presenter.getComments(), extraData, pageType);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    protected void initView(Bundle savedInstanceState) {
        // The wrapper adds the paging footer, and notices must go to footerAdapter because it is
        // what the RecyclerView holds.
        footerAdapter = new FooterRecyclerAdapter(adapter);
        commentsRcv.setLayoutManager(layoutManager);
        commentsRcv.setAdapter(footerAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_red);

        tvTitle.setText("评论");

        //下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first makes a pull-down reload start again from the first
                // page.
                presenter.resetPage();
                presenter.refresh(false);
            }
        });
        //上拉加载
        commentsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View currentFocus) {
                super.onLoadMore(currentFocus);
                // No request is made while the footer is in state 2; otherwise the footer is put
                // in state 1 and the next page is requested.
                int viewType = FooterStateHelper.getFooterState(footerAdapter);
                if (viewType != 2) {
                    FooterStateHelper.setFooterState(1, footerAdapter);
                    presenter.loadMore();
                }
            }
        });

        adapter.setOnHeaderMeasuredListener(new OnHeaderMeasuredListener() {
            @Override
            public void onHeaderMeasured(View header) {
                int headerHeight = header.getHeight();
                LogUtil.debug("topPadding = " + header.getHeight());
                // Top padding equal to the header height keeps the empty view below the header;
                // for example, a 120 px header gives 120 px of top padding.
                emptyLayout.setPadding(emptyLayout.getPaddingLeft(), headerHeight, emptyLayout.getPaddingRight(), emptyLayout.getPaddingBottom());
            }
        });

        adapter.setOnCommentClickListener(new OnCommentClickListener() {
            @Override
            public void onCommentClick(Comment comment, int pos) {
                replyTo(comment);
            }
        });
        // Read once here and captured by the action listener, so signing in or out later in this
        // activity's life does not change which dialog type is chosen; it is null when nobody is
        // signed in.
        final String uid = UserManager.getUserInfoInToken(AppContext.getInstance()) == null ? null : UserManager.getUserInfoInToken(AppContext.getInstance()).getUid();

        adapter.setOnCommentActionListener(new OnCommentActionListener() {
            @Override
            public void onCommentAction(final Comment comment) {
                CommentBehaviorListener callback = new CommentBehaviorListener() {
                    @Override
                    public void onReply() {
                        replyTo(comment);
                    }

                    @Override
                    public void onCopy() {
                        ConnectivityUtils.copyToClipboard(comment.getContent(), CommentsActivity.this);
                        showToast("评论内容已复制");
                    }

                    @Override
                    public void onDelete() {
                        presenter.deleteComment(comment.getId());
                    }
                };
                CommentBehaviorDialog dialog;
                // Comments by someone else get the toOthers dialog, while the viewer's own
                // comments and any with status 3 get toSelf. With uid null, equals returns false,
                // so a signed-out viewer gets toOthers unless the status is 3.
                if (!comment.getUser_id().equals(uid) && comment.getStatus() != 3) {
                    dialog = new CommentBehaviorDialog(CommentsActivity.this, CommentBehaviorDialog.Type.toOthers, callback);
                } else {
                    dialog = new CommentBehaviorDialog(CommentsActivity.this, CommentBehaviorDialog.Type.toSelf, callback);
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });


    }

    private void replyTo(Comment comment) {
        if (UserManager.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // A null comment opens no dialog and leaves replyToId unchanged.
        if (comment != null) {
            String userName = comment.getUser_name();

            replyUserName = userName;
            UserManager.getUserInfoInToken(this);
            // The dialog is prefilled with a reply prefix that holds the author's name.
            PublishDialogFragment fragment = PublishDialogFragment.newInstance("回复" + replyUserName + ":");
            fragment.show(getSupportFragmentManager(), "comment");
            fragment.setPublishListener(commentInputListener);
            replyToId = comment.getId();
        }
    }

    /**
     * Called through initListeners(); the page is reset before the first page is requested.
     */
    protected void loadData() {
        presenter.resetPage();
        presenter.loadFirstPage();
    }

    @Override
    public void showEmptyLayout(final boolean emptyStatus) {
        emptyLayout.showEmpty(emptyStatus, EmptyLayoutConst.COMMENT_LIST);
    }

    @Override
    public void setEmptyMode(boolean empty) {
        // The retry click refreshes through the presenter; when the flag is true the toolbar is
        // hidden, and it is shown again when the flag is false.
        emptyLayout.showNoInternet(empty, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh(false);
            }
        });
        if (empty) {
            activityCommentsToolBar.setVisibility(View.GONE);
        } else {
            activityCommentsToolBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCommentCount(int count) {
        assert tvTitle != null;
        tvTitle.setText("评论(" + count + ")");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setFooterState(int state) {
        FooterStateHelper.setFooterState(state, footerAdapter);
    }

    @Override
    public void notifyDataChanged() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToCommentPosition() {
        // For -1 the list scrolls to its last fully visible item, which leaves it where it is; any
        // other value is scrolled to directly.
        int position = adapter.scrollPosition;
        if (position == -1) {
            commentsRcv.scrollToPosition(((LinearLayoutManager) commentsRcv.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition());
        } else {
            commentsRcv.scrollToPosition(position);
        }
    }

    @Override
    public void notifyCommentAdded(int position) {
        LogUtil.debug("notifyDataSetChangedWithAddComment " + (position + 1));
        // The position is shifted by one for footerAdapter, so position 0 notifies item 1.
        footerAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void refreshAdapter() {
        footerAdapter.notifyDataSetChanged();
    }

    public CommentsActivity getActivity() {
        return this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this activity, for example from LoginActivity, reloads the list from the
        // first page.
        presenter.resetPage();
        presenter.refresh(true);
    }

    @Override
    protected void initView() {
        // Crossed hook: the base initView() hook creates the presenter, adapter and layout manager
        // that initView(Bundle) needs.
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base initData(Bundle) hook wires the views using the objects made in initData().
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        // The base initListeners() hook starts the first page load.
        loadData();
    }
}
