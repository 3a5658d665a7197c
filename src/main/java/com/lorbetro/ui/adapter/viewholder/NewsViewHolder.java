/*
 * Row views for item_news, which ArticleListAdapter creates and fills. The title, tag, date and
 * thumbnail are found once by id, and the adapter restyles the tag's text, colour and background
 * for each article type.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class NewsViewHolder extends RecyclerView.ViewHolder{
    public TextView title;
    public TextView tag;
    public TextView date;
    public SimpleDraweeView image;

    public NewsViewHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.news_title);
        tag = (TextView) itemView.findViewById(R.id.tag);
        date = (TextView) itemView.findViewById(R.id.news_date);
        image = (SimpleDraweeView) itemView.findViewById(R.id.news_image);
    }
}
