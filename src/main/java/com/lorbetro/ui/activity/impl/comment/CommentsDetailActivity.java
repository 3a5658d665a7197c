/*
 * Shows one parent comment with its replies for either an article or a product, and lets the user
 * reply to, copy or delete them. parseIntent decodes the intent extras with Gson into the parent
 * comment and the source bean, and builds the presenter, the adapter and one reply listener.
 * setupViews then builds the header from those fields, and loadData asks the presenter for the
 * replies, which come back through showComments, addComment and scrollToBottom. Both reply dialogs
 * write replyTargetId after showing the dialog, and the shared replyListener reads it only on
 * submit, so the last dialog opened decides which comment is answered.
 */
package com.lorbetro.ui.activity.impl.comment;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.LogUtils;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.comment.CommentBean;
import com.lorbetro.model.beans.comment.CommentItem;
import com.lorbetro.model.beans.comment.CommentListBean;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.activity.contract.CommentsDetailPresenter;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.article.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.article.ReportDetailActivity;
import com.lorbetro.ui.adapter.comment.CommentAdapter;
import com.lorbetro.ui.widget.dialog.CommentBehaviorCallback;
import com.lorbetro.ui.widget.dialog.CommentBehaviorDialog;
import com.lorbetro.ui.widget.dialog.OnCommentSubmitListener;
import com.lorbetro.ui.widget.dialog.PublishDialogFragment;
import com.lorbetro.widget.ArticleTitleView;
import com.lorbetro.widget.ProductTitleView;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class CommentsDetailActivity extends LorbetroBaseActivity implements CommentsDetailView {
    @BindView(R.id.rcv_detail_comments)
    RecyclerView rcvDetailComments;
    @BindView(R.id.tv_comment_input)
    TextView tvCommentInput;
    @BindView(R.id.activity_comments_tool_bar)
    RelativeLayout activityCommentsToolBar;


    CommentsDetailPresenter presenter;
    CommentAdapter commentAdapter;
    private TextView userNameView;
    private TextView timeView;
    private TextView contentView;
    private SimpleDraweeView avatarView;
    /**
     * Set only when page_type is 1, parsed from the source_bean_json extra; otherwise it stays
     * null.
     */
    @Nullable
    ProductDetails product;
    /**
     * Set only when page_type is 0, parsed from the same source_bean_json extra; otherwise it
     * stays null.
     */
    @Nullable
    Article article;
    CommentBean parentComment;

    /**
     * Id of the comment that the next submitted reply answers. It is the parent's id after
     * showParentReplyDialog and a child's id after showReplyDialog, and null until one of them
     * runs with a logged-in user.
     */
    protected String replyTargetId;//回复的
    /**
     * Optional id of a reply to scroll to once the list loads; null skips the search in
     * showComments.
     */
    @Nullable
    String replyId;
    /**
     * 0 selects the article flow and 1 the product flow; it defaults to -1 when the extra is
     * missing.
     */
    private int pageType;
    private String replyUserName;
    private String sourceBeanJson;
    private final Gson gson = new Gson();
    /**
     * Built once in parseIntent and given to every publish dialog; it reads replyTargetId at
     * submit time, not when the dialog opened.
     */
    private OnCommentSubmitListener replyListener;

    @Override
    public Object getViewContext() {
        return getActivity();
    }

    /**
     * Must run before setupViews and loadData, which use the parentComment, pageType, source bean,
     * presenter and adapter set here.
     */
    protected void parseIntent() {
        replyId = getIntent().getStringExtra("reply_id");
        pageType = getIntent().getIntExtra("page_type", -1);
        sourceBeanJson = getIntent().getStringExtra("source_bean_json");
        String commentJson = getIntent().getStringExtra("parent_comment_data");
        parentComment = gson.fromJson(commentJson, CommentBean.class);

        // For any page type other than 0 or 1, article, product and replyListener all stay null.
        switch (pageType) {
            case 0:
                article = gson.fromJson(sourceBeanJson, Article.class);
                replyListener = new OnCommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String content, String prise) {
                        // The article is looked up at submit time, and the presenter gets the
                        // typed content, the current replyTargetId, the article id and prise as
                        // given.
                        presenter.replyArticleComment(
                                content,
                                replyTargetId,
                                article.getId(), prise);
                    }
                };
                break;

            case 1:
                product = gson.fromJson(sourceBeanJson, ProductDetails.class);
                replyListener = new OnCommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(String content, String prise) {
                        presenter.replyProductComment(
                                content,
                                replyTargetId,
                                product.getId(), prise);
                    }
                };
                break;
        }
        // The listeners above only touch presenter when a reply is submitted, by which time this
        // line has set it.
        presenter = new CommentsDetailPresenterImpl(this);
        // The adapter starts with an empty list and also receives the parent comment's id
        // alongside the row layout.
        commentAdapter = new CommentAdapter(R.layout.item_product_detail_comments,
                new ArrayList<CommentItem>(),
                parentComment.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments_detail;
    }

    protected void setupViews(Bundle savedInstanceState) {

        tvTitle.setText("评论详情");
        LinearLayout header = new LinearLayout(getActivity());
        header.setOrientation(LinearLayout.VERTICAL);
        // Only page types 0 and 1 put a title view above the parent comment; any other value
        // leaves the header holding just the parent comment.
        switch (pageType) {
            case 0:
                ArticleTitleView articleTitleView = new ArticleTitleView(getActivity());
                articleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Only the article types news and report open a detail screen; any other
                        // string returns without starting an activity.
                        switch (article.getType()) {
                            case "news":
                                intent.setClass(getActivity(), NewsDetailActivity.class);
                                break;
                            case "report":
                                intent.setClass(getActivity(), ReportDetailActivity.class);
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
                header.addView(articleTitleView);
                break;
            case 1:
                ProductTitleView productTitleView = new ProductTitleView(getActivity());
                productTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ProductDetailsActivity.class);
                        intent.putExtra("product_id", product.getId());
                        startActivity(intent);
                    }
                });
                productTitleView.setName(product.getName());
                productTitleView.setImg(product.getPic_uri());
                // Requires at least one product report entry; the brand is taken from the entry at
                // index 0.
                productTitleView.setBrand(product.getProduct_report().get(0).getBrand_name());
                productTitleView.setRating(product.getRank());
                header.addView(productTitleView);
                break;
        }

        View headerParentComment = View.inflate(this, R.layout.item_comment_detail_head, null);
        avatarView = (SimpleDraweeView) headerParentComment.findViewById(R.id.img_user_head_comment_detail_reply_item);
        userNameView = (TextView) headerParentComment.findViewById(R.id.tv_user_name_comment_detail_reply_item);
        timeView = (TextView) headerParentComment.findViewById(R.id.tv_time);
        contentView = (TextView) headerParentComment.findViewById(R.id.tv_content_comment_detail_reply_item);
        // Status 3 shows the styled deleted placeholder instead of the text; any other status
        // shows the content as is.
        if (parentComment.getStatus() != 3) {
            contentView.setText(parentComment.getContent());
        } else {
            showDeletedContent();
        }

        ImageLoader.load(avatarView, parentComment.getUser_head_uri(), R.drawable.user_default_icon_small);
        userNameView.setText(parentComment.getUser_name());
        // The stored creation time is multiplied by 1000 before formatting, e.g. 1600 becomes
        // 1600000.
        timeView.setText(DateUtil.formatDateTime(parentComment.getCreated_time() * 1000));
        rcvDetailComments.setLayoutManager(new LinearLayoutManager(this));
        // A full-width blank view 15 dp high, converted to pixels by DensityUtil, is built and
        // handed to the adapter.
        View gap = new View(this);
        gap.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(15)));
        commentAdapter.b(gap);

        // The parent comment view goes below any title view inside the same vertical header, which
        // is then handed to the adapter.
        header.addView(headerParentComment);
        commentAdapter.a(header);
        commentAdapter.e();
        rcvDetailComments.setAdapter(commentAdapter);
        // Tapping the parent comment opens a reply dialog aimed at the parent itself.
        headerParentComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showParentReplyDialog();
            }
        });


        // The listener passed here receives a row position and opens a reply aimed at that child
        // comment.
        commentAdapter.a(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int i) {
                showReplyDialog(i);
            }
        });

        // userId is null when no user info is stored in the token. It is captured once here, so
        // both long-click handlers compare against the user present at setup time.
        String tempUserId = UserManager.getUserInfoInToken(AppContext.getInstance()) == null
                ? null : UserManager.getUserInfoInToken(AppContext.getInstance()).getUid();
        final String userId = tempUserId;

        headerParentComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentBehaviorDialog dialog;
                CommentBehaviorCallback callback = new CommentBehaviorCallback() {
                    @Override
                    public void onReply() {
                        showParentReplyDialog();
                    }

                    @Override
                    public void onCopy() {
                        ConnectivityUtils.copyToClipboard(parentComment.getContent(), getActivity());
                        showToast("评论内容已复制");
                    }

                    @Override
                    public void onDelete() {
                        presenter.deleteComment(parentComment.getId());
                    }
                };

                // toSelf is chosen when the author matches the current user or the comment has
                // status 3. With userId null, for example when logged out, only status 3 leads to
                // toSelf. CommentBehaviorDialog decides which actions each type offers.
                if (parentComment.getUser_id().equals(userId) || parentComment.getStatus() == 3) {
                    dialog = new CommentBehaviorDialog(
                            getActivity(),
                            CommentBehaviorDialog.Type.toSelf,
                            callback);
                } else {
                    dialog = new CommentBehaviorDialog(
                            getActivity(),
                            CommentBehaviorDialog.Type.toOthers,
                            callback);
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Returning true consumes the long press, so a normal click is not delivered as
                // well.
                return true;
            }
        });


        commentAdapter.a(new com.chad.library.a.a.e() {

            @Override
            public boolean a(View view, final int position) {
                // The item is read once when the long press happens, so copy and delete act on it
                // even if the list changes, while onReply looks the item up again by position.
                final CommentItem commentItem = commentAdapter.a().get(position);
                CommentBehaviorCallback callback = new CommentBehaviorCallback() {
                    @Override
                    public void onReply() {
                        showReplyDialog(position);
                    }

                    @Override
                    public void onCopy() {
                        ConnectivityUtils.copyToClipboard(commentItem.getContent(), getActivity());
                        showToast("评论内容已复制");
                    }

                    @Override
                    public void onDelete() {
                        presenter.deleteComment(commentItem.getId());
                    }
                };
                CommentBehaviorDialog dialog;
                // This is the same choice as for the parent: toSelf when the author is the current
                // user or the status is 3.
                if (commentItem.getUser_id().equals(userId)
                        || commentItem.getStatus() == 3) {
                    dialog = new CommentBehaviorDialog(
                            getActivity(),
                            CommentBehaviorDialog.Type.toSelf,
                            callback);
                } else {
                    dialog = new CommentBehaviorDialog(
                            getActivity(),
                            CommentBehaviorDialog.Type.toOthers,
                            callback);
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                return true;
            }
        });

    }

    @Override
    public void showDeletedContent() {
        // The placeholder text comes from a string resource, and both spans cover its full length,
        // giving it the t_sub text color on the bg background color.
        String deletedContent = getResources().getString(R.string.delete_comment_content_pattern);
        SpannableString content = new SpannableString(deletedContent);
        content.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this,R.color.t_sub)),
                0,
                deletedContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(
                new BackgroundColorSpan(ContextCompat.getColor(this,R.color.bg)),
                0,
                deletedContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(content);
    }

    /**
     * Without stored user info it opens LoginActivity and leaves replyTargetId unchanged.
     * Otherwise it shows a publish dialog titled with the child's user name and points
     * replyTargetId at that child; for example, position 2 targets the third item in the adapter's
     * list.
     */
    private void showReplyDialog(final int position) {

        if (UserManager.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            UserManager.getUserInfoInToken(this);
            replyUserName = commentAdapter.a().get(position).getUser_name();
            PublishDialogFragment commentPublish = PublishDialogFragment.newInstance("回复" + replyUserName + ":");
            commentPublish.show(getSupportFragmentManager(), "parentComment");
            commentPublish.setPublishListener(replyListener);
            // This is set after the dialog is shown; the shared listener reads it only on submit,
            // which comes later.
            replyTargetId = commentAdapter.a().get(position).getId();
        }
    }


    /**
     * Replies are requested by the parent comment's id, and the results arrive later through
     * showComments.
     */
    protected void loadData() {
        presenter.loadCommentDetail(parentComment.getId());
        // Without a notification_id extra, -1 is passed to the presenter unchanged.
        long notificationId = getIntent().getLongExtra("notification_id", -1L);
        presenter.markNotificationRead(notificationId);
    }


    /**
     * CommentsDetailActivity_ViewBinding binds this to the back icon and the comment input; any
     * other view id does nothing.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_comment_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_comment_input:
                showParentReplyDialog();
                break;
        }
    }

    /**
     * Uses the same login gate as showReplyDialog, but with an empty title and the parent comment
     * as the target, so the reply goes to the top-level comment.
     */
    final void showParentReplyDialog() {
        if (UserManager.getUserInfoInToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            final PublishDialogFragment commentPublish = PublishDialogFragment.newInstance("");
            commentPublish.show(getSupportFragmentManager(), "parentComment");
            commentPublish.setPublishListener(replyListener);
            replyTargetId = parentComment.getId();
        }
    }

    /**
     * Returns the activity itself for the anonymous listeners, where this would mean the listener.
     */
    public CommentsDetailActivity getActivity() {
        return this;
    }

    protected String getTitleString() {
        return "父评论详情";
    }


    @Override
    public void onBackPressed() {
        // When this screen is the only one in its task, back opens HomeActivity and finishes, so
        // the user lands on the home screen instead of leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showComments(CommentListBean result) {
        commentAdapter.a(result.children);
        commentAdapter.a(false);
        // The loaded list is searched only when the intent named a reply to jump to.
        if (replyId != null) {
            // Items are emitted on an io thread and handled on the main thread, where scrolling
            // the RecyclerView takes place.
            rx.Observable.from(commentAdapter.a())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<CommentItem>() {
                        @Override
                        public void call(CommentItem commentItem) {
                            // A matching id scrolls to its list index plus one, e.g. index 2
                            // becomes position 3, the same one-row offset scrollToBottom uses.
                            if (commentItem.getId().equals(replyId)) {
                                int index = commentAdapter.a().indexOf(commentItem);
                                LogUtils.debug("跳转到 " + index);
                                rcvDetailComments.scrollToPosition(index + 1);
                            }
                        }
                    });
        }
    }

    @Override
    public void addComment(CommentBean commentBean) {
        // Builds a list row from the new CommentBean field by field. The creation time is narrowed
        // to int, and status is left at CommentItem's default.
        CommentItem item = new CommentItem();
        item.setId(commentBean.getId());
        item.setUser_head_uri(commentBean.getUser_head_uri());
        item.setCreated_time((int) commentBean.getCreated_time());
        item.setContent(commentBean.getContent());
        item.setUser_name(commentBean.getUser_name());
        item.setTo_name(commentBean.getTo_name());
        item.setParent_id(commentBean.getParent_id());
        item.setArticle_id(commentBean.getArticle_id());
        item.setUser_id(commentBean.getUser_id());
        item.setTo_name(commentBean.getTo_name());

        // The row is appended to the adapter's own list rather than replacing it.
        commentAdapter.a().add(item);
        commentAdapter.a(false);

        LinearLayoutManager layout = (LinearLayoutManager) rcvDetailComments.getLayoutManager();
        // Scrolls to whichever position is currently the last one fully visible in the layout.
        rcvDetailComments.scrollToPosition(layout.findLastCompletelyVisibleItemPosition());
    }

    @Override
    public void scrollToBottom() {
        // Scrolls to the list size, e.g. 5 items give position 5, one past the last list index,
        // matching the one-row offset in showComments.
        rcvDetailComments.scrollToPosition(commentAdapter.a().size());
    }

    /**
     * The three init overrides map to parseIntent, setupViews and loadData, and must run in that
     * order because each reads fields that the one before it set.
     */
    @Override
    protected void initView() {
        parseIntent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
