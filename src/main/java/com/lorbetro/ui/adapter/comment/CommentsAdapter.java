/*
 * A RecyclerView adapter over a list of comments, with one extra row on top. Position 0 is a plain
 * TextView header, and position n shows comment n-1. The header reports itself once to the
 * header-measured listener after its first layout. Each comment row binds the avatar, name, date
 * and text, and routes taps and long presses to the listeners set through the setters. The list is
 * held by reference, so the owner changes it and then notifies the adapter.
 */
package com.lorbetro.ui.adapter.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.listener.OnCommentActionListener;
import com.lorbetro.model.beans.comment.Comment;

import java.util.List;

/**
 * The comments of an article: a header row, then one row per comment. A tap on a comment and a
 * long press go to their listeners; a deleted comment (status 3) shows the placeholder.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every other position uses view type 0.
     */
    private static final int TYPE_HEADER = 1;

    /** The position to scroll to after a change, or -1 for none. */
    public int scrollPosition = -1;
    /**
     * Only the reference is stored, so every bind reads the owner's current contents.
     */
    private final List<? extends com.lorbetro.model.beans.article.Comment> comments;
    private OnHeaderMeasuredListener headerMeasuredListener;
    private OnCommentClickListener commentClickListener;
    private OnCommentActionListener commentActionListener;

    /**
     * Only the list is kept; extraData and pageType are not stored.
     */
    public CommentsAdapter(List<? extends com.lorbetro.model.beans.article.Comment> comments, String extraData, int pageType) {
        this.comments = comments;
    }

    public void setOnHeaderMeasuredListener(OnHeaderMeasuredListener listener) {
        this.headerMeasuredListener = listener;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.commentClickListener = listener;
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.commentActionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, whatever the list holds.
        return position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public int getItemCount() {
        // One more than the comments, for the header, so an empty list still shows one row: 0
        // comments give 1 row, 10 give 11.
        return comments.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            final TextView header = new TextView(parent.getContext());
            // Padding values are raw pixels, so the spacing varies with screen density.
            header.setPadding(30, 20, 30, 20);
            header.setText("全部评论");
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so the callback fires once per header view, on
                    // its first layout, when its height is known.
                    header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (headerMeasuredListener != null) {
                        headerMeasuredListener.onHeaderMeasured(header);
                    }
                }
            });
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        // attachToRoot is false because RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parentcomments, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        // Shifts past the header: position 3 binds comments.get(2).
        final int index = position - 1;
        // The cast requires each entry to be a com.lorbetro.model.beans.comment.Comment, even
        // though the list is typed by the article Comment.
        final Comment comment = (Comment) comments.get(index);
        View v = holder.itemView;
        ImageLoader.load((SimpleDraweeView) v.findViewById(R.id.headerIconView), comment.getUser_head_uri(), R.drawable.default_pic_bg);
        ((TextView) v.findViewById(R.id.authorNameView)).setText(comment.getUser_name());
        ((TextView) v.findViewById(R.id.dateView)).setText(DateUtil.formatDate(comment.getCreated_time() * 1000L));
        ((TextView) v.findViewById(R.id.contentBodyView)).setText(comment.getStatus() == 3
                ? v.getContext().getString(R.string.child_comment_delete_status) : comment.getContent());
        // Listeners are read when the event fires, not when the row is bound, so a listener set
        // later also works on rows already shown.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentClickListener != null) {
                    // index is the position within comments, one less than the adapter position.
                    commentClickListener.onCommentClick(comment, index);
                }
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed when nobody listens.
                if (commentActionListener == null) {
                    return false;
                }
                commentActionListener.onCommentAction(comment);
                // Returning true consumes the long press, so no tap is delivered when the finger
                // lifts.
                return true;
            }
        });
    }
}
