/*
 * Shows a list of comments in a RecyclerView, with each row inflated from item_comment_list and
 * filled in by onBindViewHolder. A comment whose parent id is null, empty or "0" shows its content
 * as plain text. Any other comment is shown as styled HTML built from the reply string and the
 * parent author's name, which findParentName looks up by scanning the same list. The reply icon
 * passes the row position to the listener from setOnCommentClickListener, if one is set.
 */
package com.ixdanix.adapter.read;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.ixdanix.adapter.viewholder.CommentListViewHolder;
import com.ixdanix.model.read.Comment;

import java.util.List;

/**
 * 评论数据列表适配器
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListViewHolder> {

    private static final String text_after = "</font>";
    private static final String text_before = "<font color='#3CB478'>";

    /**
     * Kept as given, not copied, so changes to the caller's list show up after the adapter is
     * notified.
     */
    private List<Comment> dataList;
    private OnCommentClickListener onCommentClickListener;

    public CommentListAdapter(List<Comment> dataList) {
        this.dataList = dataList;
    }

    @Override
    public CommentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_list, parent, false);
        return new CommentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentListViewHolder holder, final int position) {
        Comment comment = dataList.get(position);
        holder.itemCommentNameTv.setText(comment.getUser_name());
        // The long literal makes the product a long, so seconds become milliseconds without int
        // overflow: 1500000000 seconds becomes 1500000000000 ms.
        holder.itemTimeTv.setText(StringUtils.getTraditionalTime(comment.getCreated_time() *
                1000L));
        // Top-level test: parent ids null, "" and "0" all count as no parent; any other value,
        // such as "17", marks a reply.
        boolean not_reply = comment.getParent_id() == null || comment.getParent_id().length() ==
                0 || comment.getParent_id().equals("0");
        if (not_reply) {
            holder.itemCommentContentTv.setText(comment.getContent());
        } else {
            String pname = findParentName(comment.getParent_id());
            // The first font pair wraps nothing, so only the parent name is coloured. With pname
            // "Li", the text is the reply string, then Li in green, then ":" and the content.
            String text =
                    "<font color='#3CB478'>"
                            +
                            "</font>" + holder.itemView.getContext().getString(R.string.reply) +
                            "<font color='#3CB478'>"
                            + pname + "</font>" + ":" + comment.getContent();
            text = "<html><body>" + text + "</body></html>";
            holder.itemCommentContentTv.setText(Html.fromHtml(text));
        }
        ImageLoaderHelper.displayImageUserIcon(holder.itemCommentHeadCiv, comment
                .getUser_head_uri());
        // The listener field is read when the click happens, so one set after binding still gets
        // calls; the position is the one captured at this bind.
        holder.itemCommentReplyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener != null) {
                    onCommentClickListener.onReply(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Linear scan over the whole list that returns the user name of the first comment whose id
     * equals parent_id, or null if none matches. Every comment's id must be non-null, since equals
     * is called on it.
     */
    private String findParentName(String parent_id) {

        for (Comment comment : dataList) {
            if (comment.getId().equals(parent_id)) {
                return comment.getUser_name();

            }
        }
        return null;

    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        void onReply(int position);
    }
}
