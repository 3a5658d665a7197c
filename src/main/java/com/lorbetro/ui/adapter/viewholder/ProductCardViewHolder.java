/*
 * Finds a product card's checkbox, image, text views, icon and optional badge once by id, and
 * exposes them as public fields for an adapter to fill.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ProductCardViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public SimpleDraweeView image;
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    /**
     * The badge is null in card layouts that have no badge id, so callers check it before loading
     * an image.
     */
    @Nullable
    public SimpleDraweeView badgeImage;

    public ProductCardViewHolder(View itemView) {
        super(itemView);

        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        image = (SimpleDraweeView) itemView.findViewById(R.id.product_image);
        title = (TextView) itemView.findViewById(R.id.product_title);
        subtitle = (TextView) itemView.findViewById(R.id.product_subtitle);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        // The badge is cast to SimpleDraweeView, so it can show a loaded image like the main
        // product image.
        badgeImage = (SimpleDraweeView) itemView.findViewById(R.id.badge);
    }
}
