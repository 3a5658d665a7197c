/*
 * Turns taps on five inflated category buttons into activity launches. ButterKnife.bind attaches
 * onClick to each button. onClick then builds one Intent: for four buttons it adds a title and a
 * category key, and for the fifth it switches the target to BrandWallActivity.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.config.StringResourceResolver;
import com.lorbetro.ui.activity.impl.BrandWallActivity;
import com.lorbetro.ui.activity.impl.CategorySubActivity;

public class CategoryButtonSet extends LinearLayout {

    public CategoryButtonSet(Context context) {
        this(context, null);
    }

    public CategoryButtonSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before bind, because binding looks up each
        // button here and throws if one is missing.
        LayoutInflater.from(context).inflate(R.layout.widget_category_button_set, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.widget_button_category_jiaju, R.id.widget_button_category_pintuan,
            R.id.widget_button_category_meizhuang, R.id.widget_button_category_jianshen,
            R.id.widget_button_category_pinpaiqiang})
    public void onClick(View view) {
        // Every branch starts from this intent with CategorySubActivity and products_type 1, so
        // the cases only add title and category_id.
        Intent intent = new Intent();
        intent.setClass(getContext(), CategorySubActivity.class);
        intent.putExtra("products_type", 1);
        switch (view.getId()) {
            case R.id.widget_button_category_jiaju:
                // One key feeds both extras: this button sends category_id "kNylmZ", and as title,
                // whatever StringResourceResolver returns for that same key.
                intent.putExtra("title", StringResourceResolver.lookupString(getContext(), "kNylmZ"));
                intent.putExtra("category_id", "kNylmZ");
                break;
            case R.id.widget_button_category_pintuan:
                intent.putExtra("title", StringResourceResolver.lookupString(getContext(), "9nrwmJ"));
                intent.putExtra("category_id", "9nrwmJ");
                break;
            case R.id.widget_button_category_meizhuang:
                intent.putExtra("title", StringResourceResolver.lookupString(getContext(), "pnjXNl"));
                intent.putExtra("category_id", "pnjXNl");
                break;
            case R.id.widget_button_category_jianshen:
                intent.putExtra("title", StringResourceResolver.lookupString(getContext(), "WNedmD"));
                intent.putExtra("category_id", "WNedmD");
                break;
            case R.id.widget_button_category_pinpaiqiang:
                // Starting here and returning keeps the shared startActivity below from launching
                // a second activity; this intent still carries products_type 1 but no title or
                // category_id.
                intent.setClass(getContext(), BrandWallActivity.class);
                this.getContext().startActivity(intent);
                return;
            default:
                break;
        }
        this.getContext().startActivity(intent);
    }
}
