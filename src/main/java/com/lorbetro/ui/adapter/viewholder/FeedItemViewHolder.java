/*
 * Finds a feed row's cover image, text views, tag and content layouts and divider once, and
 * exposes them as public fields so an adapter can bind each item without repeated lookups.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class FeedItemViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView cover;
    public TextView title;
    public TextView author;
    public TextView date;
    public LinearLayout tagLayout;
    public RelativeLayout contentLayout;
    public View divider;

    public FeedItemViewHolder(View itemView) {
        super(itemView);

        // The cover is cast to SimpleDraweeView so callers can load remote images into it. A
        // layout with another view type under this id would fail the cast here.
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        title = (TextView) itemView.findViewById(R.id.feed_title);
        author = (TextView) itemView.findViewById(R.id.author);
        date = (TextView) itemView.findViewById(R.id.date);
        tagLayout = (LinearLayout) itemView.findViewById(R.id.tag_layout);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
        // The divider is kept as a plain View, so a caller can show or hide it without knowing its
        // concrete type.
        divider = itemView.findViewById(R.id.divider);
    }
}
