/*
 * A home-screen section that shows a title and a two-column product grid for one category, chosen
 * by an index from 0 to 4. setProductDetails stores the index, sets the title and installs a new
 * ProductsAdapter over the given list. Tapping an item opens that product's details, and the more
 * button opens the full listing for the stored index. Index 0 is the latest goods list; 1 to 4 are
 * the skincare, makeup, perfume and tools categories, with the same keys CategoryButtonSet uses.
 * Because categoryIndex starts at 0, a tap on more before setProductDetails opens the latest goods
 * list.
 */
package com.lorbetro.widget.homeadapterwidget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.adapter.home.ProductsAdapter;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.category.CategoryActivity;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.ui.product.ProductsActivity;

import java.util.List;

public class CategoryDataItem extends LinearLayout {

    @BindView(R.id.item_lorbetro_rcmd_category_title_tv)
    TextView itemLorbetroRcmdCategoryTitleTv;
    @BindView(R.id.item_lorbetro_rcmd_category_more_btn)
    LinearLayout itemLorbetroRcmdCategoryMoreBtn;
    @BindView(R.id.item_lorbetro_rcmd_category_data_list_rcv)
    RecyclerView itemLorbetroRcmdCategoryDataListRcv;

    /**
     * Written by setProductDetails and read by onClick to choose the target screen and its extras.
     */
    private int categoryIndex;

    public CategoryDataItem(Context context) {
        this(context, null);
    }

    public CategoryDataItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_lorbetro_category_data_item, this);
        ButterKnife.bind(this);
        itemLorbetroRcmdCategoryDataListRcv.setItemAnimator(null);
        itemLorbetroRcmdCategoryDataListRcv.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.item_lorbetro_rcmd_category_more_btn)
    public void onClick() {
        Intent intent = new Intent();
        // Index 0 opens ProductsActivity with products_type 3 and a fixed title. Any other index
        // opens CategoryActivity with products_type 1; for an index outside 1 to 4, the helpers
        // give a null title and a null category_id.
        if (categoryIndex == 0) {
            intent.setClass(getContext(), ProductsActivity.class);
            intent.putExtra("products_type", 3);
            intent.putExtra("title", "最新优品");
        } else {
            intent.setClass(getContext(), CategoryActivity.class);
            intent.putExtra("products_type", 1);
            intent.putExtra("title", categoryTitleOf(categoryIndex, getContext()));
            intent.putExtra("category_id", categoryIdOf(categoryIndex));
        }
        getContext().startActivity(intent);
    }

    public void setProductDetails(final List<ProductDetails> list, int index) {
        categoryIndex = index;
        itemLorbetroRcmdCategoryTitleTv.setText(categoryTitleOf(index, getContext()));
        ProductsAdapter adapter = new ProductsAdapter(list);
        // With a limit of 4 and the 2-column grid below, four products lay out as two rows of two.
        adapter.setLimit(4);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductDetailsActivity.class);
                // The position indexes the list captured in this method, so it must line up with
                // the list the adapter was given.
                intent.putExtra("product_id", list.get(position).getId());
                intent.putExtra("sharePictrue", list.get(position).getPic_uri());
                getContext().startActivity(intent);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        itemLorbetroRcmdCategoryDataListRcv.setLayoutManager(manager);
        itemLorbetroRcmdCategoryDataListRcv.setAdapter(adapter);
        itemLorbetroRcmdCategoryDataListRcv.setNestedScrollingEnabled(false);
    }

    /**
     * Maps positions 1 to 4 to the category keys that CategoryButtonSet also uses; 0 and any other
     * value give null.
     */
    private static String categoryIdOf(int position) {
        switch (position) {
            case 1:
                return "kNylmZ";
            case 2:
                return "9nrwmJ";
            case 3:
                return "pnjXNl";
            case 4:
                return "WNedmD";
            default:
                return null;
        }
    }

    /**
     * Title resource for each index from 0 to 4; any other index gives null, which setText shows
     * as empty text.
     */
    private static String categoryTitleOf(int index, Context context) {
        switch (index) {
            case 0:
                return context.getResources().getString(R.string.latest_good_goods);
            case 1:
                return context.getResources().getString(R.string.skincare);
            case 2:
                return context.getResources().getString(R.string.makeup);
            case 3:
                return context.getResources().getString(R.string.perfume);
            case 4:
                return context.getResources().getString(R.string.tools);
            default:
                return null;
        }
    }
}
