/*
 * Holds an image-and-title row, finding both views once by id so that binding a recycled row only
 * sets content.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    public TextView title;

    public ImageTextViewHolder(View itemView) {
        super(itemView);

        image = (SimpleDraweeView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
    }
}
