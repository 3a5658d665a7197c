/*
 * Feeds a ListView from a list of comments, where each row from list_comment_item contains both a
 * parent layout and a child layout. getView reuses rows through a ViewHolder kept in the view's
 * tag, and the holder's views are filled by ButterKnife. A comment with no parent shows the parent
 * layout; a reply shows the child layout, with HTML text naming the parent's author, who is found
 * by findParentName. Both reply icons send the row position to the optional OnCommentClick
 * listener.
 */
package com.ixdanix.adapter.read;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.widget.CircleImageView;
import com.ixdanix.model.read.Comment;

import java.util.List;

public class CommentsAdapter extends BaseAdapter {

    List<Comment> comments;

    public void setListener(OnCommentClick listener) {
        this.listener = listener;
    }

    private OnCommentClick listener;

    public CommentsAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when the ListView has none to recycle; otherwise the holder
        // stored in the tag avoids repeated view lookups.
        if (convertView == null) {
            convertView = View.inflate(AppContext.getInstance(), R.layout.list_comment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Comment comment = comments.get(position);
        // For a null entry nothing is rebound, so the row keeps whatever the recycled view showed
        // last; the click listeners below are still set.
        if (comment != null) {
            if (comment.getParent_id() == null || comment.getParent_id().length() == 0 || comment
                    .getParent_id().equals("0")) {
                // Both visibilities are set on every bind, because a recycled row may have been
                // showing the other layout.
                holder.rl_child.setVisibility(View.GONE);
                holder.rl_parent.setVisibility(View.VISIBLE);
                holder.tv_name.setText(comment.getUser_name());
                holder.tv_time.setText(StringUtils.getTraditionalTime(comment.getCreated_time() *
                        1000L));
                holder.tv_content.setText(comment.getContent());
                ImageLoaderHelper.displayImageUserIcon(holder.iv_icon, comment.getUser_head_uri());
            } else {

                holder.rl_child.setVisibility(View.VISIBLE);
                holder.rl_parent.setVisibility(View.GONE);
                String pname = findParentName(comment.getParent_id());
                String text_before = "<font color='#3CB478'>";
                String text_after = "</font>";
                // The empty font pair adds nothing, so only pname is green. For parent "Wang", the
                // result reads as the reply string, then Wang, then ":" and the content.
                String text = text_before + text_after + parent.getContext().getString(R.string
                        .reply) + text_before + pname + text_after + ":" + comment.getContent();
                text = "<html><body>" + text + "</body></html>";
                holder.tv_name_two.setText(comment.getUser_name());
                holder.tv_time_two.setText(StringUtils.getTraditionalTime(comment
                        .getCreated_time() * 1000L));
                holder.tv_child.setText(Html.fromHtml(text));
                ImageLoaderHelper.displayImageUserIcon(holder.iv_icon_two, comment
                        .getUser_head_uri());

            }
        }
        // Listeners are attached again on every bind, so a recycled row reports its current
        // position and not the one it had before.
        holder.iv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReply(position);
            }
        });
        holder.iv_reply_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReply(position);
            }
        });
        return convertView;
    }

    /**
     * Returns the user name of the first comment in the list whose id equals parent_id, or null
     * when none does. Every comment in the list must have a non-null id.
     */
    private String findParentName(String parent_id) {

        for (Comment comment : comments) {
            if (comment.getId().equals(parent_id)) {
                return comment.getUser_name();

            }
        }
        return null;

    }

    /**
     * Holds the views of one row; each field's annotation gives the resource id that
     * ButterKnife.inject resolves.
     */
    static class ViewHolder {
        @InjectView(R.id.rl_parent)
        RelativeLayout rl_parent;
        @InjectView(R.id.iv_icon)
        CircleImageView iv_icon;
        @InjectView(R.id.iv_reply)
        ImageView iv_reply;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.rl_child)
        RelativeLayout rl_child;
        @InjectView(R.id.tv_child)
        TextView tv_child;
        @InjectView(R.id.iv_icon_two)
        CircleImageView iv_icon_two;
        @InjectView(R.id.iv_reply_two)
        ImageView iv_reply_two;
        @InjectView(R.id.tv_time_two)
        TextView tv_time_two;
        @InjectView(R.id.tv_name_two)
        TextView tv_name_two;

        public ViewHolder(View convertView) {
            // Fills every annotated field from convertView and fails if any of them is missing.
            ButterKnife.inject(this, convertView);
        }
    }

    public interface OnCommentClick {
        void onReport(int position);

        void onReply(int position);
    }
}
