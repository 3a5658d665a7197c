/*
 * Shows one titled block of products in a two-column grid, plus a more button that opens the full
 * listing for that block. setProductDetails stores categoryIndex, sets the header through
 * categoryTitleOf and installs an adapter whose item taps open ProductDetailsActivity. onClick
 * later maps the same index through categoryTitleOf and categoryIdOf. Indexes 1 to 4 use the same
 * category keys, in the same order, as the first four buttons of CategoryButtonSet.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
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
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.impl.CategorySubActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ProductsActivity;
import com.lorbetro.ui.adapter.home.RankedProductAdapter;

import java.util.List;

public class CategoryDataItem extends LinearLayout {

    @BindView(R.id.item_lorbetro_rcmd_category_title_tv)
    TextView itemLorbetroRcmdCategoryTitleTv;
    @BindView(R.id.item_lorbetro_rcmd_category_more_btn)
    LinearLayout itemLorbetroRcmdCategoryMoreBtn;
    @BindView(R.id.item_lorbetro_rcmd_category_data_list_rcv)
    RecyclerView itemLorbetroRcmdCategoryDataListRcv;

    /**
     * Stays 0 until setProductDetails runs, so the more button of an item never given data opens
     * the index-0 listing.
     */
    private int categoryIndex;

    public CategoryDataItem(Context context) {
        this(context, null);
    }

    public CategoryDataItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_category_data_item, this);
        ButterKnife.bind(this);
        itemLorbetroRcmdCategoryDataListRcv.setItemAnimator(null);
    }

    @OnClick(R.id.item_lorbetro_rcmd_category_more_btn)
    public void onClick() {
        Intent intent = new Intent();
        // Index 0 skips categoryIdOf and opens ProductsActivity with products_type 3 and a fixed
        // literal title; its categoryTitleOf resource is used only for the header.
        if (this.categoryIndex == 0) {
            intent.setClass(getContext(), ProductsActivity.class);
            intent.putExtra("products_type", 3);
            intent.putExtra("title", "最新优品");
        } else {
            intent.setClass(getContext(), CategorySubActivity.class);
            intent.putExtra("products_type", 1);
            // For example, index 2 sends the text_category_title_pintuan string and category_id
            // "9nrwmJ"; an index above 4 sends null for both.
            intent.putExtra("title", categoryTitleOf(categoryIndex, getContext()));
            intent.putExtra("category_id", categoryIdOf(categoryIndex));
        }
        this.getContext().startActivity(intent);
    }

    /**
     * With no default case, 0 and any index outside 1 to 4 return null.
     */
    private static String categoryIdOf(int categoryIndex) {
        String id = null;
        switch (categoryIndex) {
            case 1: {
                id = "kNylmZ";
                break;
            }
            case 2: {
                id = "9nrwmJ";
                break;
            }
            case 3: {
                id = "pnjXNl";
                break;
            }
            case 4: {
                id = "WNedmD";
                break;
            }
        }
        return id;
    }

    /**
     * Also covers index 0; outside 0 to 4 it returns null, which setText shows as empty text.
     */
    private static String categoryTitleOf(int index, Context context) {
        String title = null;
        switch (index) {
            case 0: {
                title = context.getResources().getString(R.string.text_category_title_lastest);
                break;
            }
            case 1: {
                title = context.getResources().getString(R.string.text_category_title_home);
                break;
            }
            case 2: {
                title = context.getResources().getString(R.string.text_category_title_pintuan);
                break;
            }
            case 3: {
                title = context.getResources().getString(R.string.text_category_title_meizhuang);
                break;
            }
            case 4: {
                title = context.getResources().getString(R.string.text_category_title_jianshen);
                break;
            }
        }
        return title;
    }

    public void setProductDetails(final List<ProductDetails> list, int categoryIndex) {
        this.categoryIndex = categoryIndex;
        itemLorbetroRcmdCategoryTitleTv.setText(categoryTitleOf(categoryIndex, getContext()));
        // Each call builds a new adapter and layout manager, so calling again with another list
        // replaces what the grid shows.
        RankedProductAdapter adapter = new RankedProductAdapter(list);
        adapter.setLimit(4);
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductDetailsActivity.class);
                // position indexes the list captured from this call, so the adapter must report
                // positions in that list's order.
                intent.putExtra("product_id", list.get(position).getId());
                intent.putExtra("sharePictrue", list.get(position).getPic_uri());
                // The shared-element transition is used only when the tapped view is known and the
                // transition name is non-empty; the casts require this widget's context to be an
                // Activity.
                if (view != null && !StringUtil.isEmpty(getContext().getString(R.string.transition_header_image))) {
                    ActivityOptionsCompat op = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, getContext().getString(R.string.transition_header_image));
                    ActivityCompat.startActivity((Activity) getContext(), intent, op.toBundle());
                } else {
                    getContext().startActivity(intent);
                }

            }
        });
        itemLorbetroRcmdCategoryDataListRcv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        itemLorbetroRcmdCategoryDataListRcv.setAdapter(adapter);
        // With nested scrolling off, the grid leaves scrolling to its scrolling parent.
        itemLorbetroRcmdCategoryDataListRcv.setNestedScrollingEnabled(false);
    }
}
