/*
 * Shows a category as tabs of product grids. Each tab is a SecondCategoryFragment given a
 * category_sub_id and a title in its arguments. initView injects and attaches the presenter, then
 * reads the title, category id and optional sub-category id from the launching intent. initData
 * sets up the tab listener, the pager adapter and a first 全部 tab that passes the parent category
 * id. initListeners then requests the sub-categories, and showCategories appends one tab per
 * non-null entry and jumps to the one whose id matches the requested sub-category.
 */
package com.lorbetro.ui.category;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.TabLayoutAdapter;
import com.lorbetro.model.beans.NamedItem;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.ui.activity.impl.SecondCategoryFragment;
import com.lorbetro.ui.widget.tablayout.OnTabSelectedListener;
import com.lorbetro.ui.widget.tablayout.Tab;
import com.lorbetro.ui.widget.tablayout.TabLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class CategoryActivity extends LorbetroBaseActivity implements CategoryView {

    @Inject
    CategoryPresenter presenter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_brand_wall_view_pager)
    ViewPager activityBrandWallViewPager;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    private TabLayoutAdapter pagerAdapter;


    private String categoryTitle;
    private String categoryId;
    /**
     * initView replaces this with the intent extra, which is null when absent; equals(null) is
     * false, so the pager then stays on the first tab.
     */
    private String secondCategoryId = "";
    /**
     * Tab position to open; 0 is the 全部 tab and also means no match was found.
     */
    private int selectedIndex;

    @BindView(R.id.iv_zhezhao)
    ImageView ivZheZhao;

    @Override
    public Object getHost() {
        return getActivity();
    }

    @Override
    protected void initView() {
        DaggerAppComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);

        presenter.attachView(this);

        categoryTitle = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("category_id");
        secondCategoryId = getIntent().getStringExtra("second_category_sub_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText(categoryTitle);
        tabLayout.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // ivZheZhao is hidden on the last tab and shown on every other tab.
                if (tab.getPosition() == tabLayout.getTabCount() - 1) {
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

        // Keeps up to six pages on each side of the current one alive instead of destroying them.
        activityBrandWallViewPager.setOffscreenPageLimit(6);
        pagerAdapter.setTextSize(14f);

        Bundle bundle4Current = new Bundle();

        // The 全部 tab passes the parent categoryId as category_sub_id, so the same fragment lists
        // the whole category.
        bundle4Current.putString("category_sub_id", categoryId);
        bundle4Current.putString("title", "全部");
        pagerAdapter.addTab("全部", "", SecondCategoryFragment.class, bundle4Current);
        pagerAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initListeners() {
        presenter.loadCategories(categoryId);
    }

    public CategoryActivity getActivity() {
        return this;
    }

    @Override
    public void showCategories(ArrayList<NamedItem> categories) {
        for (int i = 0; i < categories.size(); i++) {
            NamedItem category = categories.get(i);
            if (category == null) {
                continue;
            }
            Bundle bundle4CategoryPeanuts = new Bundle();
            bundle4CategoryPeanuts.putString("category_sub_id", category.id);
            bundle4CategoryPeanuts.putString("title", category.title);
            pagerAdapter.addTab(category.title, category.id, SecondCategoryFragment.class, bundle4CategoryPeanuts);
            pagerAdapter.notifyDataSetChanged();

            //定位到传入的子分类
            if (category.id.equals(secondCategoryId)) {
                // i + 1 skips the 全部 tab at position 0, so a match at list index 2 gives tab 3.
                selectedIndex = i + 1;
            }

        }
        // With no match, the pager stays where it is.
        if (selectedIndex != 0) {
            activityBrandWallViewPager.setCurrentItem(selectedIndex, true);
            activityBrandWallViewPager.invalidate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getPageName() {
        return "二级分类";
    }
}
