/*
 * Finds an info row's image, icon and two text views once by id, and keeps them as public fields
 * for an adapter to bind.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ImageInfoViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    /**
     * The icon is a plain ImageView for local drawables, while image is a SimpleDraweeView for
     * loaded pictures.
     */
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public ImageInfoViewHolder(View itemView) {
        super(itemView);

        image = (SimpleDraweeView) itemView.findViewById(R.id.info_image);
        icon = (ImageView) itemView.findViewById(R.id.info_icon);
        title = (TextView) itemView.findViewById(R.id.info_title);
        subtitle = (TextView) itemView.findViewById(R.id.info_subtitle);
    }
}
