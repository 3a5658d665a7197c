package com.lorbetro.ui.adapter.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

/**
 * Exposes a card row's title, optional subtitle, image and summary views, found once by id, for an
 * adapter to fill.
 */
public class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    /**
     * This is null in layouts that have no card_subtitle view, so callers check it before use.
     */
    @Nullable public TextView subtitle;
    public SimpleDraweeView image;
    public TextView summary;

    public ImageCardViewHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.card_title);
        subtitle = (TextView) itemView.findViewById(R.id.card_subtitle);
        image = (SimpleDraweeView) itemView.findViewById(R.id.card_image);
        summary = (TextView) itemView.findViewById(R.id.summary);
    }
}
