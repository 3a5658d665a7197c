/*
 * Caches the views of one product row (selection checkbox, image, name, label and rating image)
 * plus an optional banner image. All are looked up once, so the adapter can bind them directly.
 */
package com.ixdanix.adapter.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    public CheckBox itemProductCb;
    public ImageView itemProductImgIv;
    public TextView itemProductNameTv;
    public TextView itemProductLabelTv;
    public ImageView itemProductRatingIv;
    /**
     * Stays null when the layout lacks item_product_banner_iv. The field name differs from that
     * id, so search by the id when tracing which layout supplies it.
     */
    @Nullable
    public ImageView ivSliders;

    public ProductViewHolder(View itemView) {
        super(itemView);
        itemProductCb = (CheckBox) itemView.findViewById(R.id.item_product_cb);
        itemProductImgIv = (ImageView) itemView.findViewById(R.id.item_product_img_iv);
        itemProductNameTv = (TextView) itemView.findViewById(R.id.item_product_name_tv);
        itemProductLabelTv = (TextView) itemView.findViewById(R.id.item_product_label_tv);
        itemProductRatingIv = (ImageView) itemView.findViewById(R.id.item_product_rating_iv);
        ivSliders = (ImageView) itemView.findViewById(R.id.item_product_banner_iv);
    }
}
