/*
 * Shows a list of reply notifications, one row per TextMessage: avatar, sender name, reply text,
 * time and an unread marker. RecyclerView's create and bind calls are forwarded to createHolder
 * and bindNotification. Row taps go to an optional ItemClickListener along with the position.
 */
package com.lorbetro.ui.adapter.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.ui.adapter.viewholder.NotificationViewHolder;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference; getItemCount and binding read it directly.
     */
    private List<TextMessage> items;
    /**
     * Optional; taps are ignored while it is null.
     */
    ItemClickListener listener;

    public NotificationAdapter(List<TextMessage> items) {
        this.items = items;
    }

    /**
     * viewType is not used, since every row shares one layout.
     */
    public NotificationViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated against the list without attaching, so the row's root layout_* attributes apply.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindNotification(final NotificationViewHolder holder, final int position) {
        final TextMessage msg = items.get(position);

        ImageLoader.loadThumbnail(holder.sdvItemNotiUsrHead,msg.getStringExtras().getAvatar(), R.mipmap.ico_head_default);
        holder.tvItemNotiName.setText(msg.getStringExtras().getFrom_name());
        // The content is prefixed with "回复了你：", which means "replied to you:".
        holder.tvItemNotiContent.setText("回复了你：" + msg.getStringExtras().getContent());
        // getTime() is in seconds, like the comment times elsewhere, so it is multiplied by 1000
        // first.
        holder.tvItemNotiTime.setText(DateUtil.formatDateTime(msg.getStringExtras().getTime() * 1000));
        // The red marker shows only while the message is unread.
        holder.vItemNotiRedBubble .setVisibility(msg.isHasRead()?View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Passes the bound position and the row view to the listener.
                if(listener != null)
                    listener.onClick(position, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindNotification((NotificationViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
