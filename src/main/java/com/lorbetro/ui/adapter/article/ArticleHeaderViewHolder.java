/*
 * Holds the header row's clickable container, thumbnail and title, looked up once by id from the
 * inflated header layout.
 */
package com.lorbetro.ui.adapter.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ArticleHeaderViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout headerLayout;
    public SimpleDraweeView headerImage;
    public TextView headerTitle;

    /**
     * The layout must contain all three ids with matching view types, or the casts here fail.
     */
    public ArticleHeaderViewHolder(View itemView) {
        super(itemView);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_article_header);
            headerImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_article_header);
            headerTitle = (TextView) itemView.findViewById(R.id.tv_article_header_title);

    }
}
