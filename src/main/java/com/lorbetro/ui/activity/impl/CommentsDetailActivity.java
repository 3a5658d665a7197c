/*
 * Shows one comment with its replies and lets a logged-in user reply to that comment or to any
 * reply. initView reads the comment's fields, the optional reply_id and the article JSON from the
 * intent, and creates the ReplyPresenter and a ReplyAdapter over the still-empty children list.
 * initData builds the header with the comment and an article link and attaches the adapter, and
 * initListeners then hands the ids to the presenter. The presenter answers through
 * showArticleDetail, which swaps in the loaded comment, and showComment, which appends a newly
 * posted reply. replyTargetId and replyUserName carry the chosen target from the dialog openers to
 * publishListener.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.a.a.d;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.beans.article.CommentReply;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.CommentPostPresenter;
import com.lorbetro.ui.activity.contract.CommentsDetailView;
import com.lorbetro.ui.adapter.article.ReplyAdapter;
import com.lorbetro.ui.widget.dialog.NamePairListener;
import com.lorbetro.ui.widget.dialog.PublishDialogFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentsDetailActivity extends LorbetroBaseActivity implements CommentsDetailView {

    @BindView(R.id.rcv_detail_comments)
    RecyclerView rcvDetailComments;
    @BindView(R.id.comment_input)
    TextView tvCommentInput;
    @BindView(R.id.activity_comments_tool_bar)
    RelativeLayout activityCommentsToolBar;

    CommentPostPresenter presenter;
    ReplyAdapter adapter;
    /**
     * Target of the next post: parentId when it comes from the input box, or the id of a tapped
     * reply.
     */
    protected String replyTargetId;
    String replyUserName;
    private String parentId;
    private String parentHead;
    private long createTime;
    private String commentName;
    private String commentContent;
    private TextView timeText;
    private TextView titleText;
    private TextView contentText;
    private TextView commentNameText;
    private SimpleDraweeView articleImage;
    private SimpleDraweeView parentAvatar;
    private RelativeLayout articleLayout;
    /**
     * Id of a reply to scroll to once the replies load; it is null when the intent has no such
     * extra.
     */
    @Nullable
    String reply_id;
    Article article;
    /**
     * Starts empty so the adapter built in initView has a list; showArticleDetail replaces it with
     * the loaded comment.
     */
    private ArticleComment comment = new ArticleComment();


    @Override
    @OnClick({R.id.comment_input, R.id.iv_back_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.comment_input:
                if (UserLocalStore.getUserInfoInToken(this) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    PublishDialogFragment dialogFragment = PublishDialogFragment.newInstance("");
                    dialogFragment.show(getSupportFragmentManager(),"comment");
                    dialogFragment.setPublishListener(publishListener);
                    replyTargetId = parentId;
                    replyUserName = null;
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void showDetailLoading() {
        // The cast holds because initData sets a LinearLayoutManager on this list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcvDetailComments.getLayoutManager();
        rcvDetailComments.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("评论详情");

        //top header view
        View headerView = View.inflate(this, R.layout.layout_detail_comment, null);
        articleImage = (SimpleDraweeView) headerView.findViewById(R.id.article_image);
        articleLayout = (RelativeLayout) headerView.findViewById(R.id.article_layout);
        parentAvatar = (SimpleDraweeView) headerView.findViewById(R.id.parent_avatar);
        commentNameText = (TextView) headerView.findViewById(R.id.comment_name_text);
        timeText = (TextView) headerView.findViewById(R.id.time_text);
        titleText = (TextView) headerView.findViewById(R.id.title_text);
        contentText = (TextView) headerView.findViewById(R.id.comment_content);
        // Opens ReportDetailActivity for "report" articles and NewsDetailActivity for "news",
        // passing the article id. Any other type returns before starting anything.
        articleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (article.getType()) {
                    case "report":
                        intent.setClass(CommentsDetailActivity.this, ReportDetailActivity.class);
                        break;
                    case "news":
                        intent.setClass(CommentsDetailActivity.this, NewsDetailActivity.class);
                        break;
                    default:
                        return;
                }
                intent.putExtra("article_id", article.getId());
                v.getContext().startActivity(intent);
            }
        });
        titleText.setText(article.getTitle());
        contentText.setText(commentContent);
        ImageLoader.loadThumbnail(articleImage, article.getImg_uri(), R.drawable.img_def_far);
        ImageLoader.loadThumbnail(parentAvatar, parentHead, R.drawable.img_def_far);
        commentNameText.setText(commentName);
        // createTime is scaled by 1000 before formatting; when the extra was missing, its default
        // of -1 becomes -1000.
        timeText.setText(DateUtil.formatDateTime(createTime * 1000));

        rcvDetailComments.setLayoutManager(new LinearLayoutManager(this));
        View space = new View(this);
        space.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(15)));
        adapter.b(space);
        adapter.a(headerView);
        rcvDetailComments.setAdapter(adapter);
    }

    @Override
    public void showComment(Comment comment) {
        CommentReply commentReply = new CommentReply();
        commentReply.setId(comment.getId());
        commentReply.setUser_head_uri(comment.getUser_head_uri());
        commentReply.setCreated_time((int) comment.getCreated_time());
        commentReply.setContent(comment.getContent());
        commentReply.setUser_name(comment.getUser_name());
        commentReply.setTo_name(comment.getTo_name());
        commentReply.setParent_id(comment.getParent_id());
        this.comment.children.add(commentReply);
        adapter.a(this.comment.children);
        adapter.a(false);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcvDetailComments.getLayoutManager();
        rcvDetailComments.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition());
    }

    @Override
    public void showArticleDetail(ArticleComment articleComment) {
        this.comment = articleComment;
        adapter.a(articleComment.children);
        adapter.a(false);

        // When a reply_id was passed, the list from adapter.a() is walked on the io scheduler and
        // each match is handled on the main thread by scrolling one past its index. For example, a
        // match at index 2 scrolls to position 3. indexOf gives the first equal entry.
        if (reply_id != null) {
            Observable
                    .from(adapter.a())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CommentReply>() {
                        @Override
                        public void call(CommentReply commentReply) {
                            if (commentReply.getId().equals(reply_id)) {
                                int itemPosition = adapter.a().indexOf(commentReply);
                                LogUtil.debug("跳转到 " + itemPosition);
                                rcvDetailComments.scrollToPosition(itemPosition + 1);
                            }
                        }
                    });
        }
    }

    @Override
    protected void initView() {
        commentContent = getIntent().getStringExtra("commentContent");
        parentHead = getIntent().getStringExtra("parentHead");
        commentName = getIntent().getStringExtra("commentName");
        parentId = getIntent().getStringExtra("parentId");
        createTime = getIntent().getLongExtra("createTime", -1);
        reply_id = getIntent().getStringExtra("reply_id");
        String readBeanJson = getIntent().getStringExtra("readBeanJson");
        article = new Gson().fromJson(readBeanJson, Article.class);
        presenter = new ReplyPresenter(this);
        adapter = new ReplyAdapter(R.layout.cell_reply_item, comment.children, parentId);
        // An item tap opens login when there is no user. Otherwise it reads the user name and id
        // of the entry at that position in the list adapter.a() returns, and opens a reply dialog
        // naming that user.
        adapter.a(new d() {
            @Override
            public void a(View view, int position) {

                if (UserLocalStore.getUserInfoInToken(CommentsDetailActivity.this) == null) {
                    startActivity(new Intent(CommentsDetailActivity.this, LoginActivity.class));
                } else {
                    UserLocalStore.getUserInfoInToken(CommentsDetailActivity.this);
                    replyUserName = adapter.a().get(position).getUser_name();
                    PublishDialogFragment dialogFragment = PublishDialogFragment.newInstance("回复" + replyUserName + ":");
                    dialogFragment.show(getSupportFragmentManager(),"comment");
                    dialogFragment.setPublishListener(publishListener);
                    replyTargetId = adapter.a().get(position).getId();
                }

            }
        });
        adapter.e();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments_detail;
    }

    @Override
    protected void initListeners() {
        presenter.replyTo(parentId);
        presenter.likeComment(reply_id);
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    /**
     * Reads replyTargetId and replyUserName when the post is sent, so they match the dialog opened
     * last.
     */
    NamePairListener publishListener = new NamePairListener() {
        @Override
        public void onPicked(String commentId, String content) {
            presenter.sendComment(commentId, replyTargetId,article ,replyUserName);
        }
    };

    public CommentsDetailActivity getSelf() {
        return this;
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
