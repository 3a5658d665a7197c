/*
 * Product row that inflates R.layout.itemview_product into itself and binds its checkbox, image,
 * rating icon, name and brand views with ButterKnife. Setters fill one view each, and the checkbox
 * can be shown and checked for selection lists.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.utils.ImageLoader;
import com.lorbetro.utils.RankingIcons;

public class ProductTitleView extends RelativeLayout {

    @BindView(R.id.itemProduct_cb)
    CheckBox itemProductCb;
    @BindView(R.id.itemProduct_img_iv)
    SimpleDraweeView itemProductImgIv;
    @BindView(R.id.itemProduct_rating_iv)
    ImageView itemProductRatingIv;
    @BindView(R.id.itemProduct_name_tv)
    TextView itemProductNameTv;
    @BindView(R.id.itemProduct_label_tv)
    TextView itemProductLabelTv;


    public ProductTitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.itemview_product, this);
        ButterKnife.bind(this);
    }


    public void setImg(String url) {
        ImageLoader.load(itemProductImgIv, url, R.drawable.placeholder_product);
    }

    /**
     * RankingIcons returns -1 for a rank with no icon; that rank is logged and the previous icon
     * stays in place.
     */
    public void setRating(int rank) {
        int id = RankingIcons.getRatingIcon(rank);
        if (id != -1) {
            itemProductRatingIv.setImageDrawable(getContext().getResources().getDrawable(id));
        } else {
            Logger2.d("rank error " + rank);
        }
    }

    public void setName(String name) {
        itemProductNameTv.setText(name);
    }

    public void setBrand(String brand) {
        // The brand is shown after a fixed label prefix.
        itemProductLabelTv.setText("品牌 : " + brand);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setCheckboxVisibility(int visibility) {
        itemProductCb.setVisibility(visibility);
    }

    public void setCheckboxChecked(boolean isChecked) {
        itemProductCb.setChecked(isChecked);
    }

}
