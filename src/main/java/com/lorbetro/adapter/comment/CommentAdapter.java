/*
 * Lists comments with an optional header row. headerEnabled shifts every position by offset(),
 * which getItemViewType, getItemCount and onBindViewHolder all use. A comment row's click opens
 * CommentsDetailActivity with the comment as JSON when it has children. Otherwise it shows
 * PublishDialogFragment and passes the submitted text to CommentActionListener.onReply.
 */
package com.lorbetro.adapter.comment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.ui.comment.CommentsDetailActivity;
import com.lorbetro.widget.dialog.CommentSubmitListener;
import com.lorbetro.widget.dialog.PublishDialogFragment;

import java.util.List;

/**
 * Comments of an article (pageType 0) or a product (pageType 1). Tapping a comment opens the reply
 * dialog, whose text goes to the listener; a comment with replies opens its thread. With the
 * header enabled, the first row is a header whose layout is reported to the header listener.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER applies only to position 0 while the header is enabled; every other position is
     * a comment.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_COMMENT = 0;

    /**
     * Held by reference, so the caller changes it and notifies the adapter.
     */
    private final List<? extends Comment> comments;
    private final CommentActionListener listener;
    private final FragmentActivity activity;
    /**
     * Handed unchanged to the thread screen as source_bean_json, together with pageType as
     * page_type.
     */
    private final String sourceJson;
    private final int pageType;
    private boolean headerEnabled;
    private HeaderLayoutListener headerLayoutListener;

    public CommentAdapter(List<? extends Comment> comments, CommentActionListener listener,
                          FragmentActivity activity, String sourceJson, int pageType) {
        this.comments = comments;
        this.listener = listener;
        this.activity = activity;
        this.sourceJson = sourceJson;
        this.pageType = pageType;
    }

    /**
     * Does not notify. Set it before the adapter is attached, or notify afterwards, since the
     * count and every comment position shift by one.
     */
    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    public void setHeaderLayoutListener(HeaderLayoutListener headerLayoutListener) {
        this.headerLayoutListener = headerLayoutListener;
    }

    /**
     * Example: with the header on, position 3 binds comments.get(2) and getItemCount is size plus
     * 1.
     */
    private int offset() {
        return headerEnabled ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? TYPE_HEADER : TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        return comments.size() + offset();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            final TextView header = new TextView(parent.getContext());
            // setPadding takes pixels, so the header padding does not scale with screen density.
            header.setPadding(30, 20, 30, 20);
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first layout, so onHeaderLayout fires
                    // once per created header, when its size is known.
                    header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Read at layout time, so a listener set after the header was created is still
                    // used.
                    if (headerLayoutListener != null) {
                        headerLayoutListener.onHeaderLayout(header);
                    }
                }
            });
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parentcomments, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is the only holder that is not a CommentHolder, so it always gets the fixed
        // title text.
        if (!(holder instanceof CommentHolder)) {
            ((TextView) holder.itemView).setText("全部评论");
            return;
        }
        final Comment comment = comments.get(position - offset());
        CommentHolder h = (CommentHolder) holder;
        ImageLoader.load(h.avatar, comment.getUser_head_uri(), R.drawable.default_pic_bg);
        h.name.setText(comment.getUser_name());
        h.date.setText(DateUtil.formatDate(comment.getCreated_time() * 1000L));
        // A null children list counts as zero replies.
        int replies = comment.getChildren() == null ? 0 : comment.getChildren().size();
        // status 3 is a deleted comment
        String content = comment instanceof com.lorbetro.model.beans.comment.Comment
                && ((com.lorbetro.model.beans.comment.Comment) comment).getStatus() == 3 ? activity.getString(R.string.child_comment_delete_status) : comment.getContent();
        // Example: with 2 replies the text becomes the content followed by （2条回复）. A deleted
        // comment shows the placeholder followed by the same count.
        h.content.setText(replies == 0 ? content : content + "（" + replies + "条回复）");
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Children are checked at click time. Null or empty children lead to a reply
                // instead of the thread.
                if (comment.getChildren() != null && !comment.getChildren().isEmpty()) {
                    openThread(comment);
                } else {
                    reply(comment);
                }
            }
        });
    }

    private void reply(final Comment comment) {
        // The dialog gets the comment id as its target, hands it back as targetId in onSubmit, and
        // the same comment's id also goes out as parentId.
        PublishDialogFragment dialog = PublishDialogFragment.newInstance("回复" + comment.getUser_name() + ":", comment.getId());
        dialog.show(activity.getSupportFragmentManager(), "comment");
        dialog.setCommentSubmitListener(new CommentSubmitListener() {
            @Override
            public void onSubmit(String content, String targetId) {
                listener.onReply(content, targetId, comment.getId());
            }
        });
    }

    private void openThread(Comment comment) {
        Intent intent = new Intent(activity, CommentsDetailActivity.class);
        // A new Gson serializes the comment so the thread screen can rebuild it from
        // parent_comment_data.
        intent.putExtra("parent_comment_data", new Gson().toJson(comment));
        intent.putExtra("source_bean_json", sourceJson);
        intent.putExtra("page_type", pageType);
        activity.startActivity(intent);
    }

    /**
     * Caches the four views of item_parentcomments so binding avoids repeated findViewById calls.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;
        final TextView name;
        final TextView date;
        final TextView content;

        CommentHolder(View v) {
            super(v);
            avatar = (SimpleDraweeView) v.findViewById(R.id.headerIconView);
            name = (TextView) v.findViewById(R.id.authorNameView);
            date = (TextView) v.findViewById(R.id.dateView);
            content = (TextView) v.findViewById(R.id.contentBodyView);
        }
    }
}
