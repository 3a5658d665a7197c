/*
 * Caches the image, title and time views of one news list row for an adapter to fill when binding.
 */
package com.ixdanix.adapter.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;

public class NewsListItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView   itemNewsListImgIv;
    public TextView    itemNewsListTitleTv;
    /**
     * Nullable because findViewById returns null when the inflated layout has no
     * item_news_list_time_tv, so binders must check it first.
     */
    @Nullable
    public TextView    itemNewsListTimeTv;

    public NewsListItemViewHolder(View itemView) {
        super(itemView);
        itemNewsListTitleTv = (TextView)itemView.findViewById(R.id.item_news_list_title_tv);
        itemNewsListTimeTv = (TextView)itemView.findViewById(R.id.item_news_list_time_tv);
        itemNewsListImgIv = (ImageView)itemView.findViewById(R.id.item_news_list_img_iv);
    }
}
