/*
 * Holds the image and text views of one brand-wall row. The views are looked up once in the
 * constructor, so an adapter can rebind them without searching the view tree again.
 */
package com.ixdanix.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;

public class BrandWallViewHolder extends RecyclerView.ViewHolder {


    public ImageView itemBrandWallIv;
    public TextView itemBrandWallTv;

    public BrandWallViewHolder(View itemView) {
        super(itemView);
        itemBrandWallIv = (ImageView) itemView.findViewById(R.id.item_brand_wall_iv);
        itemBrandWallTv = (TextView) itemView.findViewById(R.id.item_brand_wall_tv);
    }
}
