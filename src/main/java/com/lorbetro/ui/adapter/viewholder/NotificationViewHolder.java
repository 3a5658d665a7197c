/*
 * Holds the views of a notification row: avatar, unread bubble, time, name and content. The
 * generated NotificationViewHolder_ViewBinding assigns them from their @BindView ids when the
 * constructor calls ButterKnife.bind.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sdv_item_noti_usr_head)
    public SimpleDraweeView sdvItemNotiUsrHead;
    @BindView(R.id.v_item_noti_red_bubble)
    public View vItemNotiRedBubble;
    @BindView(R.id.tv_item_noti_time)
    public TextView tvItemNotiTime;
    @BindView(R.id.tv_item_noti_name)
    public TextView tvItemNotiName;
    @BindView(R.id.tv_item_noti_content)
    public TextView tvItemNotiContent;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        // Every bound id is looked up as a required view, so a layout missing any of the five ids
        // fails here.
        ButterKnife.bind(this, itemView);
    }
}
