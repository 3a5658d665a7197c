/*
 * Subcategory screen: a custom TabLayout over a ViewPager, seeded with one fixed first tab for the
 * category and extended by tabs the presenter adds through startSubActivity. initView reads the
 * title and category id from the launch intent, and initData and initListeners then use them, so
 * both are null if initView has not run first. An overlay image is shown or hidden as tabs are
 * selected.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.activity.contract.CategorySubView;
import com.lorbetro.ui.activity.contract.ErrorView;
import com.lorbetro.ui.adapter.TabLayoutAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.tablayout.OnTabSelectedListener;
import com.lorbetro.ui.widget.tablayout.Tab;
import com.lorbetro.ui.widget.tablayout.TabLayout;

public class CategorySubActivity extends LorbetroBaseActivity implements CategorySubView {
    @BindView(R.id.activity_brand_wall_view_pager)
    ViewPager activityBrandWallViewPager;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_zhezhao)
    ImageView ivZheZhao;

    /**
     * Declared as ErrorView although it is built as a SubCategoryPresenter; only showMessage is
     * called on it.
     */
    private ErrorView presenter;
    private TabLayoutAdapter pagerAdapter;
    private String title;
    private String categoryId;

    public CategorySubActivity getActivity() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText(title);

        tabLayout.setOnTabSelectedListener(new OnTabSelectedListener() {
            // Compares against the tab count at selection time: with four tabs only position 3
            // hides the overlay, and adding a tab later moves that point.
            @Override
            public void onTabSelected(Tab tab) {

                // The overlay is hidden on the last tab
                if(tab.getPosition() == tabLayout.getTabCount() - 1) {
                    ivZheZhao.setVisibility(View.INVISIBLE);
                } else {
                    ivZheZhao.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });

        pagerAdapter = new TabLayoutAdapter(getSupportFragmentManager(), tabLayout, activityBrandWallViewPager);
        pagerAdapter.setTextSize(14.0F);

        // The fixed first tab passes categoryId under category_sub_id with an empty tag; tabs
        // added by the presenter come after it.
        Bundle feedBundle = new Bundle();
        feedBundle.putString("category_sub_id", categoryId);
        feedBundle.putString("title", "全部");
        pagerAdapter.addTab("全部", "", SecondCategoryFragment.class, feedBundle);
    }

    @Override
    public void startSubActivity(String title, String tag, Class<?> clazz, Bundle data) {
        pagerAdapter.addTab(title, tag, clazz, data);
    }

    @Override
    protected void initView() {
        presenter = new SubCategoryPresenter(this);
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("category_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_sub_wall;
    }

    @Override
    protected void initListeners() {
        // Hands the category id read in initView to the presenter.
        presenter.showMessage(categoryId);
    }

    @Override
    public Object getPresenter() {
        return getActivity();
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
