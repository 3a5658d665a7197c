/*
 * Shows an article's comments in a swipe-to-refresh list that loads LIMIT items per page, and lets
 * a logged-in user post a comment or a reply. getData sends two requests at once. The stats
 * response puts comment_count into the title. The page response appends to dataList and moves the
 * loading footer between states. dataList is shared with CommentListAdapter, which
 * FooterRecyclerViewAdapter wraps, so each change ends with a notify on the wrapper. Opening the
 * publish dialog stores parentId, and doSubmitClick sends it later.
 */
package com.ixdanix.activity.read;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.activity.me.LoginActivity;
import com.ixdanix.adapter.read.CommentListAdapter;
import com.ixdanix.dialog.PublishDialogFragment;
import com.ixdanix.model.read.Comment;
import com.ixdanix.model.read.ReportStat;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.ixdanix.ui.widget.footerrecyclerview.FooterRecyclerViewAdapter;
import com.ixdanix.ui.widget.footerrecyclerview.LoadingFooterUtil;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.UsrUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 文章评论列表页
 */
public class CommentsActivity extends BaseImplActivity implements PublishDialogFragment.PublishDialogListener {
    //跳转传值&接值相关参数
    public static final String EXTRA_FOCUS_COMMENT_TV = "focus_tv";

    //控件&相关
    protected String article_id;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView commentsRcv;
    private View emptyView;
    private CommentListAdapter commentListAdapter;
    private List<Comment> dataList;
    private ViewStub mViewStubNoData;
    private TextView commentTv;

    //网络请求相关参数
    int offset = 1;
    /**
     * Page size. Also the threshold for whether more pages may exist, and the multiplier in
     * getOffset.
     */
    private static final int LIMIT = 500;
    String format = "default";
    protected String parentId;

    String user_name;

    /**
     * Null until the stats request succeeds. addCommentHandler only bumps the count once it is
     * set.
     */
    private ReportStat reportStat;
    /**
     * Parses the stats into reportStat and writes "评论(n)" into the title; a count of 7 shows
     * 评论(7). getData calls it on every refresh and next-page load as well.
     */
    AsyncHttpResponseHandler reportStatHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            //成功回调
            LogUtils.d(TAG, "reportStatHandler = " + result);
            UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(CommentsActivity.this);
            Gson gson = new Gson();
            reportStat = gson.fromJson(result, ReportStat.class);
            tv_title.setText("评论" + "(" + reportStat.getComment_count() + ")");
        }
    };

    /**
     * Puts the returned comment at index 0 so the newest shows first without a reload. It then
     * hides the empty view, adds one to the cached count if stats have arrived, and scrolls to the
     * top.
     */
    AsyncHttpResponseHandler addCommentHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            //成功回调
            LogUtils.d(TAG, "添加评论成功:" + result);
            Gson gson = new Gson();
            Comment comment = gson.fromJson(result, Comment.class);
            dataList.add(0, comment);
            processViewStub(false);
            if (reportStat != null) {
                reportStat.setComment_count(reportStat.getComment_count() + 1);
                tv_title.setText("评论" + "(" + reportStat.getComment_count() + ")");
            }
            footerRecyclerViewAdapter.notifyDataSetChanged();
            //将列表滑动到第一条
            commentsRcv.smoothScrollToPosition(0);
        }
    };

    /**
     * Appends one page to dataList and never replaces it, so a refresh must clear the list first
     * (see process).
     */
    AsyncHttpResponseHandler getCommentsHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            //成功回调
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.d(TAG, "result:" + result);
            Gson gson = new Gson();
            // A null result skips the list and footer changes but still notifies the adapter
            // below.
            if (result != null) {
                List<Comment> commentList = gson.fromJson(result, new TypeToken<List<Comment>>() {
                }.getType());
                dataList.addAll(commentList);
                if (dataList.size() == 0) {
                    processViewStub(true);
                } else {
                    processViewStub(false);
                }
                // Compares the total loaded so far with LIMIT. 120 comments gives state 2, which
                // onLoadNextPage treats as the end. 500 or more gives state 0 and allows another
                // load.
                if (dataList.size() < LIMIT) {
                    LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
                } else {
                    LoadingFooterUtil.changeState(0, footerRecyclerViewAdapter);
                }
            }
            footerRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            swipeRefreshLayout.setRefreshing(false);
            // A 404 is taken as the end of the data and sets state 2. Any other failure sets state
            // 3, which, unlike 2, does not block onLoadNextPage.
            if (statusCode == 404) {
                //数据已经全部加载完毕
                LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
            } else {
                LoadingFooterUtil.changeState(3, footerRecyclerViewAdapter);
            }
            // The empty view appears only when nothing has loaded, so a failed later page keeps
            // the shown comments.
            if (dataList.size() == 0) {
                processViewStub(true);
            }
            super.onFailure(statusCode, headers, responseBody, error);
        }
    };
    private FooterRecyclerViewAdapter footerRecyclerViewAdapter;

    //代码块
    @Override
    public void initData() {
        super.initData();
        // The handlers change dataList in place and never give the adapter a new list, so this
        // instance must be kept.
        article_id = getIntent().getStringExtra("article_id");
        dataList = new ArrayList<>();
        commentListAdapter = new CommentListAdapter(dataList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while the launching intent carries EXTRA_FOCUS_COMMENT_TV. It opens
        // an empty dialog without a login check, with parentId "0" as in the toolbar path.
        if (getIntent().getBooleanExtra(EXTRA_FOCUS_COMMENT_TV, false)) {
            PublishDialogFragment publishDialogFragment = PublishDialogFragment.newInstance("");
            publishDialogFragment.show(getSupportFragmentManager(), "comment");
            publishDialogFragment.setPublishDialogListener(this);
            parentId = "0";
        }
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        commentTv = (TextView) finder.find(R.id.included_comment_tool_bar_tv);
        commentsRcv = (RecyclerView) finder.find(R.id.activity_comments_comments_rcv);
        swipeRefreshLayout = (SwipeRefreshLayout) finder.find(R.id.activity_comments_comments_srl);
        mViewStubNoData = (ViewStub) findViewById(R.id.viewstub_empty);
        // commentListAdapter must already exist here; it is created in initData.
        footerRecyclerViewAdapter = new FooterRecyclerViewAdapter(commentListAdapter);
        commentsRcv.setLayoutManager(new LinearLayoutManager(this));
        commentsRcv.setAdapter(footerRecyclerViewAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);
    }

    @Override
    protected void setListener() {
        super.setListener();
        commentTv.setOnClickListener(this);
        // A user who is not logged in is sent to LoginActivity. Otherwise the tapped comment's
        // author becomes the "@name:" prefix and its id becomes parentId. Replying to one's own
        // comment is refused with a toast.
        commentListAdapter.setOnCommentClickListener(new CommentListAdapter.OnCommentClickListener() {
            @Override
            public void onReply(int position) {
                UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(CommentsActivity.this);
                if (usrInfoOfToken == null) {
                    intent.setClass(CommentsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    //登录了
                    Comment comment = dataList.get(position);
                    if (comment != null) {
                        user_name = comment.getUser_name();
                    }
                    UsrInfoOfToken user = UsrUtil.getUsrInfoOfToken(CommentsActivity.this);
                    if (comment != null && user != null) {
                        if (comment.getUser_id().equals(user.getUid())) {
                            //自己的评论自己不能回复
                            showToast("自己不能回复自己");
                        } else {
                            PublishDialogFragment publishDialogFragment = PublishDialogFragment.newInstance("@" + user_name + ":");
                            publishDialogFragment.show(getSupportFragmentManager(), "comment");
                            publishDialogFragment.setPublishDialogListener(CommentsActivity.this);
                            parentId = comment.getId();
                        }
                    } else {
                        // Reached when the comment or the user lookup is null. Opens the reply
                        // dialog without the self-reply check.
                        PublishDialogFragment publishDialogFragment = PublishDialogFragment.newInstance("@" + user_name + ":");
                        publishDialogFragment.show(getSupportFragmentManager(), "comment");
                        publishDialogFragment.setPublishDialogListener(CommentsActivity.this);
                        parentId = comment.getId();
                    }
                }
            }
        });
        // Stops when the footer is in state 2. Otherwise it sets the footer to state 1, moves to
        // the next page and requests it: offset 1 becomes 2, and the request starts at item 500.
        commentsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                if (LoadingFooterUtil.getState(footerRecyclerViewAdapter) == 2) {
                    return;
                }
                //加载更多
                LoadingFooterUtil.changeState(1, footerRecyclerViewAdapter);
                offset++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.included_comment_tool_bar_tv:
                UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(this);
                if (usrInfoOfToken == null) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // parentId "0" marks a new comment rather than a reply; it stays stored until
                    // doSubmitClick sends it.
                    PublishDialogFragment publishDialogFragment = PublishDialogFragment.newInstance("");
                    publishDialogFragment.show(getSupportFragmentManager(), "comment");
                    publishDialogFragment.setPublishDialogListener(this);
                    parentId = "0";
                }
                break;
        }
    }

    @Override
    protected void getData() {
        // Both requests go out together and finish independently.
        HttpUtils.getArticleStateById(article_id, reportStatHandler);
        HttpUtils.getComments(article_id, format, getOffset(offset), LIMIT, getCommentsHandler);
    }

    @Override
    protected void process() {
        tv_title.setText("评论");
        // Clears and redraws before going back to page 1, so the append in the page handler starts
        // from an empty list and does not duplicate comments.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataList.clear();
                footerRecyclerViewAdapter.notifyDataSetChanged();
                offset = 1;
                getData();
            }
        });
    }

    //复写方法
    @Override
    protected int setContentView() {
        return R.layout.activity_comments;
    }

    @Override
    public String getActiviyName() {
        return "CommentActivity";
    }


    //============================================================
    private void processViewStub(boolean show) {
        // A ViewStub can be inflated only once. The first show inflates it, sets the message and
        // hides the button; later calls only toggle emptyView. Hiding before any inflate just
        // shows the list.
        if (show) {
            if (emptyView == null) {
                emptyView = mViewStubNoData.inflate();
                Button btGoShop = (Button) findViewById(R.id.bt_inventory_go_shop);
                TextView textView = (TextView) findViewById(R.id.tv_not_found);
                textView.setText("还没有人评论,  快来抢沙发吧");
                btGoShop.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            commentsRcv.setVisibility(View.GONE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            commentsRcv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doSubmitClick(String input) {
        // Sends whatever parentId the last opened dialog stored; the response goes to
        // addCommentHandler.
        HttpUtils.addComment(article_id, input, parentId, addCommentHandler);
    }


    /**
     * Turns the 1-based page into an item offset: page 1 gives 0, and page 3 gives (3 - 1) * 500 =
     * 1000.
     */
    private static final int getOffset(int offset) {
        return (offset - 1) * LIMIT;
    }
}
