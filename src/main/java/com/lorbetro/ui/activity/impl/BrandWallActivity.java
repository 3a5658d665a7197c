/*
 * Brand wall screen: a tab strip over a ViewPager whose tabs the presenter adds through
 * startSubActivity, each tab showing a BrandListFragment. The CategoryPresenter is created in
 * initView and run in initListeners, and the same run call is the retry action of the no-internet
 * view.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.lorbetro.ui.activity.contract.BrandWallView;
import com.lorbetro.ui.activity.contract.ViewActionOnly;
import com.lorbetro.ui.adapter.PagerTabAdapter;
import com.lorbetro.ui.fragment.impl.BrandListFragment;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class BrandWallActivity extends LorbetroBaseActivity implements BrandWallView {
    @BindView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    @BindView(R.id.activity_brand_wall_view_pager)
    ViewPager activityBrandWallViewPager;

    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    private PagerTabAdapter pagerAdapter;
    ViewActionOnly presenter;

    public BrandWallActivity getActivity() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pagerAdapter = new PagerTabAdapter(getSupportFragmentManager(), pagerSlidingTabStrip, activityBrandWallViewPager);
        tvTitle.setText("品牌墙");

        pagerSlidingTabStrip.setAllowWidthFull(true);
        pagerAdapter.setTextSize(14.0F);
    }

    /**
     * Ignores tag and clazz: every tab is a BrandListFragment, and the title doubles as its tag.
     */
    @Override
    public void startSubActivity(String title, String tag, Class<?> clazz, Bundle data) {
        pagerAdapter.addTab(title, title, BrandListFragment.class, data);
    }

    /**
     * isError true shows the no-internet state, and its retry click runs the presenter again.
     */
    @Override
    public void setLoading(boolean isError) {
        emptyLayout.showNoInternet(isError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.run();
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new CategoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_wall;
    }

    @Override
    protected void initListeners() {
        presenter.run();
    }

    /**
     * Returns the activity itself, not the CategoryPresenter.
     */
    @Override
    public Object getPresenter() {
        return getActivity();
    }
}
