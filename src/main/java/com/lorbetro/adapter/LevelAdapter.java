/*
 * Fills each product-level row with the product picture, name, a publisher label and a rank grade
 * whose text and colour come from the levels table. The Context passed to the constructor is kept
 * for the add-inventory click, which stores the item's pid in shared preferences and then starts
 * InventoryActivity. A recycled view that has a tag rebinds its ViewHolder, and any other view is
 * inflated anew.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.ProductLevel;
import com.lorbetro.ui.InventoryActivity;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;

/**
 * 商品分级
 */
public class LevelAdapter extends ListBaseAdapter<ProductLevel> {
    /**
     * Used only by the add-inventory listener, for the preference file and to start
     * InventoryActivity.
     */
    private Context mContext;

    public LevelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_product_level_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        final ProductLevel level = mDatas.get(position);
        if (!StringUtils.isEmpty(level.getPic_uri())) {
            // If the tag already holds this URL, the image is skipped. Otherwise the old task is
            // cancelled before retagging, so a late image from the previous item cannot land here.
            if (!level.getPic_uri().equals(vh.ivLevelProduct.getTag())) {
                ImageLoader.getInstance().cancelDisplayTask(vh.ivLevelProduct);
                vh.ivLevelProduct.setTag(level.getPic_uri());
                ImageLoaderHelper.displayImageCover(vh.ivLevelProduct, level.getPic_uri());
            }
        } else {
            ImageLoader.getInstance().cancelDisplayTask(vh.ivLevelProduct);
            vh.ivLevelProduct.setTag(null);
            vh.ivLevelProduct.setImageBitmap(null);
        }
        vh.tv_level_add_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPid = level.getPid();
                // The pid reaches InventoryActivity only through this preference (file
                // "mypiddata", key "mypid", mode 0, which is private), not through the intent.
                // commit writes synchronously, so the value is stored before startActivity runs.
                SharedPreferences.Editor sharedata = mContext.getSharedPreferences("mypiddata", 0).edit();
                sharedata.putInt("mypid", myPid);
                sharedata.commit();
                Intent intent = new Intent(mContext, InventoryActivity.class);
                mContext.startActivity(intent);
            }
        });
        vh.tvLevelProductName.setText(level.getName());
        vh.tvLevelPublisherName.setText(level.getPublisher_name());
        // The label is R.string.publisher followed by one of two fixed names, chosen by whether
        // publisher_id equals 1.
        vh.tvLevelPublisherName.setText(viewGroup.getResources().getString(R.string.publisher) +
                (level.getPublisher_id() == 1 ? "ExampleReviews" : "ÖKO-TEST"));
        // rank_id must be 1 to 6 and becomes a 0-based row of levels. E.g. rank_id 3 gives row 2:
        // grade "B", the label from column 1 and the colour #A6CE39.
        int id = level.getRank_id() - 1;
        vh.tvLevelEn.setText(levels[id][0]);
        vh.tvLevelEn.setTextColor(Color.parseColor(levels[id][2]));
        vh.tvLevelZn.setText(levels[id][1]);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_level_zn)
        TextView tvLevelZn;
        @InjectView(R.id.iv_level_product)
        ImageView ivLevelProduct;
        @InjectView(R.id.tv_level_add_inventory)
        TextView tv_level_add_inventory;
        @InjectView(R.id.tv_level_product_name)
        TextView tvLevelProductName;

        @InjectView(R.id.tv_level_publisher_name)
        TextView tvLevelPublisherName;

        @InjectView(R.id.tv_level_en)
        TextView tvLevelEn;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Holds the pid of the last add-inventory click, set just before it is written to preferences.
     */
    private int myPid;

    /**
     * Each row holds the grade text in column 0, the label shown in tvLevelZn in column 1, and the
     * #RRGGBB colour passed to Color.parseColor in column 2.
     */
    private String[][] levels = {{"A+", "卓越", "#1FA756"},
            {"A", "优", "#5ACF38"}, {"B", "良", "#A6CE39"},
            {"C", "中", "#EEE809"},
            {"D", "差", "#FFC20E"},
            {"D-", "警示", "#F37021"},


    };
}
