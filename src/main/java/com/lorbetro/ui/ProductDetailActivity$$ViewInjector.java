/*
 * Binds the nineteen views of the product detail screen by id. inject looks up each id in source
 * through the finder with findRequiredView and casts the view into the matching field of target,
 * so every one of these ids has to be present in the source layout and be of the cast type. reset
 * sets the same nineteen fields back to null.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.widget.HeightStableListView;

public class ProductDetailActivity$$ViewInjector {
    /**
     * Each lookup passes a description of the target field, which findRequiredView uses when it
     * reports a missing view; the order of lookups does not matter because each one only writes
     * its own field.
     */
    public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.ProductDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_level_en, "field 'btnLevelEn'");
        target.btnLevelEn = (Button) view;
        view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'");
        target.tvBuyTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_category, "field 'll_category'");
        target.ll_category = (LinearLayout) view;
        // The error_layout view has to be an EmptyLayout, since the activity calls setErrorType
        // and setErrorMessage on it.
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) view;
        // The listview id has to be a HeightStableListView, the type the activity gives its
        // parameter adapter to.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (HeightStableListView) view;
        view = finder.findRequiredView(source, R.id.tv_total_level, "field 'tvTotalLevel'");
        target.tvTotalLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
        target.ivProduct = (ImageView) view;
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.tv_src_name, "field 'tvSrcName'");
        target.tvSrcName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_buy_introduction, "field 'tvBuyIntroduction'");
        target.tvBuyIntroduction = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_brand, "field 'll_brand'");
        target.ll_brand = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
        target.tvBrand = (TextView) view;
        // This is the button that onCreate wires to open InventoryActivity, unlike the others,
        // which initView wires.
        view = finder.findRequiredView(source, R.id.iv_product_detail_add_inventory, "field 'iv_product_detail_add_inventory'");
        target.iv_product_detail_add_inventory = (ImageView) view;
    }

    /**
     * Clears all nineteen fields that inject assigned, one for one, so no view reference stays on
     * the target after this call.
     */
    public static void reset(com.lorbetro.ui.ProductDetailActivity target) {
        target.btnLevelEn = null;
        target.tvBuyTime = null;
        target.ivShare = null;
        target.ivBack = null;
        target.ll_category = null;
        target.mErrorLayout = null;
        target.listview = null;
        target.tvTotalLevel = null;
        target.tvAddress = null;
        target.tvName = null;
        target.ivProduct = null;
        target.scrollview = null;
        target.tvSrcName = null;
        target.tvBuyIntroduction = null;
        target.tvTitle = null;
        target.ll_brand = null;
        target.tvCategory = null;
        target.tvBrand = null;
        target.iv_product_detail_add_inventory = null;
    }
}
