/*
 * Shows one parent comment with its child replies, for either an article or a product chosen by
 * the page_type extra. initData() reads the intent extras, deserializes the parent comment and the
 * source object with Gson, and builds the submit listener and the adapter. initView(Bundle) then
 * builds the list header from the source title view and the parent comment, and wires the click
 * and long-click handlers. loadData() asks the presenter for the children, and the presenter
 * answers through CommentsView methods such as showComments and appendComment. replyToId is shared
 * state: each dialog opener sets it, and the submit listener reads it when the user submits.
 */
package com.lorbetro.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.adapter.comment.CommentsAdapter;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.application.AppContext;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.comment.CommentBean;
import com.lorbetro.model.beans.comment.CommentItem;
import com.lorbetro.model.beans.comment.CommentListBean;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.article.NewsDetailActivity;
import com.lorbetro.ui.article.ReportDetailActivity;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.widget.ArticleTitleView;
import com.lorbetro.widget.ProductTitleView;
import com.lorbetro.widget.dialog.CommentActionListener;
import com.lorbetro.widget.dialog.CommentBehaviorDialog;
import com.lorbetro.widget.dialog.CommentBehaviorDialog$Type;
import com.lorbetro.widget.dialog.CommentSubmitListener;
import com.lorbetro.widget.dialog.PublishDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * 评论详情
 */
public class CommentsDetailActivity extends LorbetroBaseActivity implements CommentsView {
    /**
     * Reply target sent with a submitted comment: the parent's id after showPublishDialog, or a
     * child's id after showReplyDialog.
     */
    protected String replyToId;
    private String targetId;
    private String replyToName;
    /**
     * Id of a child comment to scroll to once the children load, taken from the reply_id extra;
     * null means no scrolling.
     */
    @Nullable
    String replyId;
    /**
     * 0 selects an article and 1 a product; a missing extra gives -1, which matches neither case,
     * so no title view and no submit listener are set.
     */
    private int pageType;
    private String sourceJson;
    CommentBean parentComment;
    @Nullable
    Article article;
    @Nullable
    ProductDetails product;

    CommentsAdapter commentAdapter;

    @Inject
    CommentsPresenter presenter;

    @BindView(R.id.rcvDetailComments)
    RecyclerView rcvDetailComments;//评论列表

    @BindView(R.id.tvCommentInput)
    TextView tvCommentInput;//评论输入框

    @BindView(R.id.activityCommentsToolBar)
    RelativeLayout activityCommentsToolBar;


    /**
     * Stays null unless pageType is 0 or 1; both dialog openers attach it to the
     * PublishDialogFragment they show.
     */
    private CommentSubmitListener publishListener;

    private final Gson gson=new Gson();

    /**
     * Must run before initView(Bundle), which reads pageType, article or product, parentComment
     * and commentAdapter, all set here. The intent must carry parent_comment_data as CommentBean
     * JSON, because parentComment.getId() is used without a check at the end of this method.
     */
    protected void initData() {
        // Injection fills presenter, so it has to come before attachView.
        DaggerComponentFactory.builder().applicationComponent(getApplicationComponent()).build().inject(CommentsDetailActivity.this);
        presenter.attachView(this);

        replyId =getIntent().getStringExtra("reply_id");
        pageType = getIntent().getIntExtra("page_type", -1);
        sourceJson = getIntent().getStringExtra("source_bean_json");


        String s = getIntent().getStringExtra("parent_comment_data");
        parentComment = gson.fromJson(s, CommentBean.class);

        switch (pageType) {
            case 0:
                //文章评论
                article = gson.fromJson(sourceJson, Article.class);
                targetId = article.getId();
                // The listener reads replyToId when the user submits, not when it is created, so
                // the dialog opened most recently decides whether the reply goes to the parent or
                // to a child.
                publishListener = new CommentSubmitListener() {
                    @Override
                    public void onSubmit(String content, String imgUrl) {
                        presenter.publishArticleComment(content, replyToId, article.getId(), imgUrl);
                    }
                };
                break;

            case 1:
                //产品评论
                product = gson.fromJson(sourceJson, ProductDetails.class);
                targetId = product.getId();
                // Same pattern as the article case, but submits through publishProductComment with
                // the product id.
                publishListener = new CommentSubmitListener() {
                    @Override
                    public void onSubmit(String content, String imgUrl) {
                        presenter.publishProductComment(content, replyToId, product.getId(), imgUrl);
                    }
                };
                break;
        }

        // Starts with an empty list; the children arrive later in showComments.
        commentAdapter = new CommentsAdapter(R.layout.item_childcomments, new ArrayList<CommentItem>(), parentComment.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_comments;
    }

    /**
     * Builds one vertical LinearLayout that holds the source title view and the parent comment,
     * and passes it to the adapter, so the header scrolls with the child list.
     */
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("评论详情");

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        switch (pageType) {
            case 0:
                ArticleTitleView articleTitleView = new ArticleTitleView(getActivity());
                articleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Only news and report articles open a detail screen; any other type
                        // returns without starting an activity.
                        switch (article.getType()) {
                            case "news":
                                intent.setClass(CommentsDetailActivity.this, NewsDetailActivity.class);
                                break;
                            case "report":
                                intent.setClass(CommentsDetailActivity.this, ReportDetailActivity.class);
                                break;
                            default:
                                return;
                        }
                        intent.putExtra("article_id", article.getId());
                        startActivity(intent);
                    }
                });
                articleTitleView.setTitle(article.getTitle());
                articleTitleView.setImg(article.getImg_uri());
                linearLayout.addView(articleTitleView);
                break;

            case 1:
                ProductTitleView productTitleView = new ProductTitleView(getActivity());
                productTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(CommentsDetailActivity.this, ProductDetailsActivity.class);
                        intent.putExtra("product_id", product.getId());
                        startActivity(intent);
                    }
                });
                productTitleView.setName(product.getName());
                productTitleView.setImg(product.getPic_uri());
                // The brand comes from the first product_report entry, and stays blank when the
                // product has no report.
                productTitleView.setBrand(product.getProduct_report().isEmpty() ? ""
                        : product.getProduct_report().get(0).getBrand_name());
                productTitleView.setRating(product.getRank());
                linearLayout.addView(productTitleView);
                break;
        }

        //父评论
        View parentCommentView = View.inflate(this, R.layout.item_parentcomments, null);
        avatarView = (SimpleDraweeView) parentCommentView.findViewById(R.id.headerIconView);
        nameView = (TextView) parentCommentView.findViewById(R.id.authorNameView);
        timeView = (TextView) parentCommentView.findViewById(R.id.dateView);
        contentView = (TextView) parentCommentView.findViewById(R.id.contentBodyView);

        // Status 3 shows the deleted-comment style from showDeletedContent instead of the comment
        // text.
        int parentCommentStatus = parentComment.getStatus();
        if (parentCommentStatus != 3) {
            contentView.setText(parentComment.getContent());
        }else{
            showDeletedContent();
        }

        ImageLoader.load(avatarView, parentComment.getUser_head_uri(), R.drawable.default_pic_bg);
        nameView.setText(parentComment.getUser_name());
        // created_time is multiplied by the long literal 1000L, so 90 becomes 90000 for
        // formatDateTime, and the product cannot overflow int.
        timeView.setText(DateUtil.formatDateTime(parentComment.getCreated_time()*1000L));

        //子评论
        rcvDetailComments.setLayoutManager(new LinearLayoutManager(this));
        // A full-width blank view 15dp high, handed to the adapter before the header layout.
        View view = new View(this);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(15));
        view.setLayoutParams(layoutParams);

        commentAdapter.b(view);
        linearLayout.addView(parentCommentView);
        commentAdapter.a(linearLayout);
        commentAdapter.e();
        rcvDetailComments.setAdapter(commentAdapter);

        parentCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPublishDialog();
            }
        });

        commentAdapter.a(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int position) {
                showReplyDialog(position);
            }
        });

        // Read once when the views are built. It is null when the token holds no user; then
        // equals(userId) is false, and only status 3 leads to the toSelf dialog.
        final String userId = UserManager.getUserInfoInToken(AppContext.getContext()) == null ?
                null : UserManager.getUserInfoInToken(AppContext.getContext()).getUid();
        parentCommentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentBehaviorDialog behaviorDialog;

                CommentActionListener commentBehaviorListener = new CommentActionListener() {
                    //回复的事件处理
                    @Override
                    public void onReply() {
                        showPublishDialog();
                    }

                    //复制的事件处理
                    @Override
                    public void onCopy() {
                        ConnectivityUtils.copyToClipboard(parentComment.getContent(), CommentsDetailActivity.this);
                        showToast("评论内容已复制");
                    }

                    //删除的事件处理
                    @Override
                    public void onDelete() {
                        presenter.deleteComment(parentComment.getId());
                    }
                };

                //具体条目是用户本人的评论,长按之后有 回复、复制、删除功能
                if (parentComment.getUser_id().equals(userId) || parentComment.getStatus()==3) {
                    behaviorDialog =
                            new CommentBehaviorDialog(CommentsDetailActivity.this, CommentBehaviorDialog$Type.toSelf, commentBehaviorListener);
                    //其他用户的评论条目，长按之后有 回复、复制功能
                } else {
                    behaviorDialog =
                            new CommentBehaviorDialog(CommentsDetailActivity.this, CommentBehaviorDialog$Type.toOthers, commentBehaviorListener);
                }
                //设置点击外部手机可消失
                behaviorDialog.setCanceledOnTouchOutside(true);
                behaviorDialog.show();
                return true;
            }
        });

        commentAdapter.a(new com.chad.library.a.a.e() {
            @Override
            public boolean a(View view, final int position) {

                // Declared final so the nested action listener can still use it after this
                // callback returns.
                final CommentItem currentComment = commentAdapter.a().get(position);
                CommentBehaviorDialog behaviorDialog;

                CommentActionListener commentBehaviorListener = new CommentActionListener() {
                    //回复的事件处理
                    @Override
                    public void onReply() {
                        // Reuses the long-pressed position, so the reply dialog targets that same
                        // child.
                        showReplyDialog(position);
                    }

                    //复制的事件处理
                    @Override
                    public void onCopy() {
                        ConnectivityUtils.copyToClipboard(currentComment.getContent(), CommentsDetailActivity.this);
                        showToast("评论内容已复制");
                    }

                    //删除的事件处理
                    @Override
                    public void onDelete() {
                        presenter.deleteComment(currentComment.getId());
                    }
                };

                //具体条目是用户本人的评论,长按之后有 回复、复制、删除功能
                if (currentComment.getUser_id().equals(userId) || currentComment.getStatus() == 3) {
                    behaviorDialog =
                            new CommentBehaviorDialog(CommentsDetailActivity.this, CommentBehaviorDialog$Type.toSelf, commentBehaviorListener);
                    //其他用户的评论条目，长按之后有 回复、复制功能
                } else {
                    behaviorDialog =
                            new CommentBehaviorDialog(CommentsDetailActivity.this, CommentBehaviorDialog$Type.toOthers, commentBehaviorListener);
                }
                //设置点击外部手机可消失
                behaviorDialog.setCanceledOnTouchOutside(true);
                behaviorDialog.show();
                return true;
            }
        });
    }

    /**
     * 删除后的评论样式
     */
    @Override
    public void showDeletedContent(){
        // Colors the whole placeholder, from 0 to its length, with white text on a grey
        // background. It writes into contentView, so the parent-comment views must already be
        // bound in initView(Bundle).
        String content=getResources().getString(R.string.child_comment_delete_status);

        SpannableString spannableString=new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this ,R.color.white_1)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(this ,R.color.grey_9)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(spannableString);

    }

    /**
     * 回复的dialog
     */
    private void showReplyDialog(int position){
        // With no logged-in user this opens LoginActivity instead. Otherwise the hint names the
        // child's author; for user_name X it reads 回复X:, and replyToId becomes that child's id.
        if (UserManager.getUserInfo(CommentsDetailActivity.this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            UserManager.getUserInfo(CommentsDetailActivity.this);
            replyToName=commentAdapter.a().get(position).getUser_name();
            PublishDialogFragment publishDialog = PublishDialogFragment.newInstance("回复" + replyToName + ":",commentAdapter.a().get(position).getId());
            publishDialog.show(getSupportFragmentManager(), "parentComment");
            publishDialog.setCommentSubmitListener(publishListener);
            // The submit listener reads this value on submit, so the reply goes to the chosen
            // child and not to the parent.
            replyToId = commentAdapter.a().get(position).getId();
        }
    }

    /**
     * Taken from the inflated parent-comment layout in initView(Bundle); null until then.
     */
    private SimpleDraweeView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;

    /**
     * Children are requested by the parent's id. notification_id defaults to -1, so
     * loadNotification runs only when that extra was supplied.
     */
    protected void loadData() {
        presenter.loadComments(parentComment.getId());
        long notificationId = getIntent().getLongExtra("notification_id", -1);
        if (notificationId != -1) {
            presenter.loadNotification(notificationId);
        }
    }

    /**
     * Bound by CommentsDetailActivity_ViewBinding; the back view and the input field both arrive
     * here.
     */
    @OnClick({R.id.backView, R.id.tvCommentInput})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                onBackPressed();
                break;
            case R.id.tvCommentInput:
                showPublishDialog();
                break;
        }
    }

    /**
     * Opens a top-level reply to the parent: the hint comes from publish_dialog_hint, targetId is
     * passed, and replyToId is reset to the parent's id. With no logged-in user it opens
     * LoginActivity instead.
     */
    final void showPublishDialog() {
        if (UserManager.getUserInfo(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            PublishDialogFragment publishDialog = PublishDialogFragment.newInstance(getResources().getString(R.string.publish_dialog_hint),targetId);
            publishDialog.show(getSupportFragmentManager(), "parentComment");
            publishDialog.setCommentSubmitListener(publishListener);
            replyToId = parentComment.getId();
        }
    }

    @Override
    protected String getPageName() {
        return "父评论详情";
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, HomeActivity is started before finishing, so
        // leaving this screen lands on the home screen.
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(this);
    }

    @Override
    public String getPageTag() {
        return "parent_comment_detail";
    }

    @Override
    public void showComments(CommentListBean commentListBean) {
        commentAdapter.a(commentListBean.children);
        commentAdapter.a(false);

        //滚动到特定的评论
        if (replyId != null) {
            // Walks the loaded children on an io thread and delivers each one on the main thread.
            // For the item whose id equals replyId, indexOf returns the first matching index, and
            // the list scrolls there; for example, index 2 scrolls to position 3. If no id
            // matches, nothing scrolls.
            rx.Observable.from(commentAdapter.a())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<CommentItem>() {
                        @Override
                        public void call(CommentItem commentItem) {
                            if (commentItem.getId().equals(replyId)){
                                int position=commentAdapter.a().indexOf(commentItem);
                                Logger2.log("跳转到 "+position);
                                //加上添加的 LinearLayout
                                rcvDetailComments.scrollToPosition(position + 1);
                            }
                        }
                    });
        }
    }

    @Override
    public void appendComment(CommentBean commentBean) {
        // Copies the new CommentBean's fields into a CommentItem and adds it to the adapter's
        // list.
        CommentItem commentItem = new CommentItem();
        commentItem.setId(commentBean.getId());
        commentItem.setUser_head_uri(commentBean.getUser_head_uri());
        commentItem.setCreated_time((int) commentBean.getCreated_time());
        commentItem.setContent(commentBean.getContent());
        commentItem.setUser_name(commentBean.getUser_name());
        commentItem.setTo_name(commentBean.getTo_name());
        commentItem.setParent_id(commentBean.getParent_id());
        commentItem.setArticle_id(commentBean.getArticle_id());
        commentItem.setUser_id(commentBean.getUser_id());
        commentItem.setTo_name(commentBean.getTo_name());
        commentAdapter.a().add(commentItem);

        commentAdapter.a(false);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcvDetailComments.getLayoutManager();
        // Scrolls to whatever position is the last one fully visible at this moment.
        rcvDetailComments.scrollToPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
    }

    @Override
    public void scrollToBottom() {
        // Passes size() as the position. With the one header in front, list index size()-1 sits at
        // position size(), which is the last comment.
        rcvDetailComments.scrollToPosition(commentAdapter.a().size());
    }

    @Override
    public Object getHost() {
        // Returns this activity as the presenter's host.
        return getActivity();
    }

    public CommentsDetailActivity getActivity(){
        return this;
    }

    /**
     * The base class's no-argument initView is routed to initData(), which does the data setup.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
