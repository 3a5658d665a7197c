/*
 * Caches the views of one comment row: avatar, commenter name, content, time and a reply icon.
 * They are found once when the holder is built, so an adapter's bind step can fill them directly.
 */
package com.ixdanix.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.widget.CircleImageView;

public class CommentListViewHolder extends RecyclerView.ViewHolder {

    public ImageView itemCommentReplyIv;//评论回复
    /**
     * Commenter avatar, cast to the project's CircleImageView, so the row layout must declare that
     * view type under item_comment_head_civ.
     */
    public CircleImageView itemCommentHeadCiv;
    public TextView itemCommentNameTv;//评论者姓名
    public TextView itemCommentContentTv;//评论内容
    public TextView itemTimeTv; //评论时间

    public CommentListViewHolder(View itemView) {
        super(itemView);

        itemCommentHeadCiv = (CircleImageView) itemView.findViewById(R.id.item_comment_head_civ);
        itemCommentNameTv = (TextView) itemView.findViewById(R.id.item_comment_name_tv);
        itemTimeTv = (TextView) itemView.findViewById(R.id.item_time_tv);
        itemCommentReplyIv = (ImageView) itemView.findViewById(R.id.item_comment_reply_iv);
        itemCommentContentTv = (TextView) itemView.findViewById(R.id.item_comment_content_tv);
    }

}
