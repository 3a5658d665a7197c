/*
 * A row of category shortcut buttons for the home screen. ButterKnife sends each of the five
 * button clicks to onClick. For four buttons, onClick builds an Intent for the category screen
 * with products_type 1, a title and a category key chosen by the button id. The brands button
 * opens the brand wall instead.
 */
package com.lorbetro.widget.homeadapterwidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.config.Constants;
import com.lorbetro.ui.category.BrandWallActivity;
import com.lorbetro.ui.category.CategoryActivity;

public class CategoryButtonSet extends LinearLayout {
    public CategoryButtonSet(Context context) {
        // Delegates with null attributes so that both constructors inflate and bind the same way.
        this(context, null);
    }

    public CategoryButtonSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_lorbetro_category_button_set, this);
        // Binding must come after the inflate call, because it looks up the button ids among the
        // children just added.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lorbetro_rcmd_category_button_skincare,
            R.id.lorbetro_rcmd_category_button_makeup,
            R.id.lorbetro_rcmd_category_button_perfume,
            R.id.lorbetro_rcmd_category_button_tools,
            R.id.lorbetro_rcmd_category_button_brands})
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getContext(), CategoryActivity.class);
        // Set before the switch, so this extra also goes into the brand wall Intent.
        intent.putExtra("products_type", 1);
        switch (view.getId()) {
            case R.id.lorbetro_rcmd_category_button_skincare:
                // One key serves both as the category_id extra and as the lookup key for the
                // title; CategoryDataItem maps its positions 1 to 4 to the same four keys.
                intent.putExtra("title", Constants.getStringByKey(getContext(), "kNylmZ"));
                intent.putExtra("category_id", "kNylmZ");
                break;
            case R.id.lorbetro_rcmd_category_button_makeup:
                intent.putExtra("title", Constants.getStringByKey(getContext(), "9nrwmJ"));
                intent.putExtra("category_id", "9nrwmJ");
                break;
            case R.id.lorbetro_rcmd_category_button_perfume:
                intent.putExtra("title", Constants.getStringByKey(getContext(), "pnjXNl"));
                intent.putExtra("category_id", "pnjXNl");
                break;
            case R.id.lorbetro_rcmd_category_button_tools:
                intent.putExtra("title", Constants.getStringByKey(getContext(), "WNedmD"));
                intent.putExtra("category_id", "WNedmD");
                break;
            // Swaps the target class and starts at once, so this Intent carries no title or
            // category_id extras.
            case R.id.lorbetro_rcmd_category_button_brands:
                intent.setClass(getContext(), BrandWallActivity.class);
                getContext().startActivity(intent);
                return;
        }
        getContext().startActivity(intent);
    }
}
