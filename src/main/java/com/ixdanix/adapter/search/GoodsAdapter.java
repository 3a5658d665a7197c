/*
 * Supplies product rows to a list widget and shows at most two of them unless a different item
 * count is set. Each row shows the product name, cover image, publisher label and rating icon. In
 * edit mode each row also shows a checkbox, whose checked state comes from a map keyed by row
 * position. That map is filled by configCheckMap, or with false when a row without an entry is
 * drawn. Callers set the list, the count and the edit flag, and the widget then calls getCount and
 * getView.
 */
package com.ixdanix.adapter.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.ixdanix.model.product.Product;
import com.ixdanix.util.RankHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 产品列表的adapter
 */
public class GoodsAdapter extends BaseAdapter {
    private static final String TAG = "GoodsAdapter";
    private List<Product> products;
    /**
     * Row cap: 2 shows at most two products, and any other value shows the whole list.
     */
    private int itemCount;
    private boolean isEdit;  //是否为编辑状态
    /**
     * Checked state per row position, read only in edit mode. The caller can read or replace it
     * through the getter and setter.
     */
    private HashMap<Integer,Boolean> isSelected;

    public GoodsAdapter() {
        products = new ArrayList<>();
        itemCount = 2;
        isSelected =new HashMap<>();
    }

    public GoodsAdapter(List<Product> products) {
        this.products = products;
        itemCount = 2;
        isSelected =new HashMap<>();
        // Seeds a false entry for every product index. The list must be non-null here because
        // size() is called on it.
        configCheckMap(false);
    }

    @Override
    public int getCount() {
        int count = 0;
        // Example: with itemCount 2, five products give 2 rows and one product gives 1. With
        // itemCount 10, five products give 5. A null list gives 0 in either mode.
        if (itemCount == 2) {
            if (products != null && products.size() > 2) {
                count = 2;
            }else {
                count = products == null ? 0 : products.size();
            }
        } else {
            if (products != null && products.size() > 0) {
                count = products.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // A new row is inflated only when no recycled view is offered. The holder is stored in
            // the view's tag so that reused rows skip the id lookups.
            convertView = View.inflate(AppContext.getInstance(), R.layout.item_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Indexes the full list by position, so position must be below products.size(). When the
        // cap is 2, getCount keeps positions within the first two.
        Product product = products.get(position);
        if(product != null){
            holder.tv_level_product_name.setText(product.getB_name());

            ImageLoaderHelper.displayImageCover(holder.iv_level_product, product.getPic_uri());

            //发布者文本
            holder.tv_level_publisher_name.setText(
                    parent.getResources().getString(R.string.publisher) +
                            (product.getPublisher_id() == 1 ? "LorbeTro" : "ÖKO-TEST"));

            //不同的评价等级切换图片
            int id = product.getRank_id();
            // RankHelper maps the rank id to a drawable resource id, and the drawable is then
            // loaded from the parent's resources.
            holder.iv_level.setImageDrawable(parent.getResources().
                    getDrawable(RankHelper.getImgResourceIdByRanking(id)));

            if(isEdit){ //编辑状态下显示，CheckBox
                holder.cb_inventory.setVisibility(View.VISIBLE);
                // When the position has no entry yet, false is stored for it and setChecked is not
                // called on this pass.
                if(getIsSelected().get(position) != null){
                    //根据position获取选中状态
                    holder.cb_inventory.setChecked(getIsSelected().get(position));
                }else {
                    isSelected.put(position, false);
                }
            }else {
                holder.cb_inventory.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    /**
     * None of these setters notify the widget, so a change appears only on the next redraw.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Returns the map that getView reads, so any entries the caller changes are seen when rows are
     * drawn.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Sets every index from 0 to size-1 to bool. For example, true on a three-item list gives
     * {0:true, 1:true, 2:true}. Keys at or beyond the list size are left untouched.
     */
    public void configCheckMap(boolean bool){
        if(products.size() > 0){
            for (int i = 0; i < products.size() ; i++) {
                isSelected.put(i,bool);
            }
        }
    }

    public static class ViewHolder{
        public CheckBox cb_inventory;    //编辑时的CheckBox
        @InjectView(R.id.item_product_img_iv)//产品图片
        ImageView iv_level_product;
        @InjectView(R.id.item_product_rating_iv)  //产品等级图标
        ImageView iv_level;
        @InjectView(R.id.item_product_name_tv)  //产品名称
        TextView tv_level_product_name;
        @InjectView(R.id.item_product_label_tv)  //产品来源
        TextView tv_level_publisher_name;


        /**
         * ButterKnife fills the four annotated fields first. The checkbox has no annotation, so it
         * is found by id directly.
         */
        public ViewHolder(View v){
            ButterKnife.inject(this,v);
            cb_inventory = (CheckBox)v.findViewById(R.id.item_product_cb);
        }

    }
}
