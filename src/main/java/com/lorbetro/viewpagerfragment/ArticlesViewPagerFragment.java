/*
 * Shows a two-page pager of report and news article lists, switched by two text labels instead of
 * a tab strip. Label taps move the pager, and page changes, including the initial one, mark which
 * label is selected. The labels therefore follow the pager's current item whether the user taps or
 * swipes.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.ixdanix.fragment.read.NewsListFragment;
import com.ixdanix.fragment.read.ReportListFragment;

public class ArticlesViewPagerFragment extends BaseViewPagerFragment {
    private TextView reportTv, newsTv;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] title = getResources().getStringArray(R.array.articles_viewpager_arrays);
        // Each list fragment receives its catalog under BUNDLE_KEY_CATALOG: 1 for reports at
        // position 0 and 10 for news at position 1, so title[0] and title[1] must follow that
        // order.
        adapter.addTab(title[0], "report", ReportListFragment.class, getBundle(1));
        adapter.addTab(title[1], "news", NewsListFragment.class, getBundle(10));
    }

    @Override
    protected void initSetups() {
        // The flag is set before super.initSetups() so it is already in place when the base setup
        // runs.
        setUseTabStrip(false);
        super.initSetups();
    }

    @Override
    protected void initOtherViews(View view) {
        reportTv = (TextView) view.findViewById(R.id.tv_report);
        newsTv = (TextView) view.findViewById(R.id.tv_news);

        reportTv.setOnClickListener(this);
        newsTv.setOnClickListener(this);

        // Registers this fragment so onPageSelected keeps the labels in step with swipes as well
        // as with taps.
        mViewPager.setOnPageChangeListener(this);

        // Syncs the labels to whatever item the pager already shows; for example, item 1 selects
        // news and deselects report.
        initTextSelected();
    }

    private void initTextSelected() {
        int item = mViewPager.getCurrentItem();
        if (item == 0) {
            newsTv.setSelected(false);
            reportTv.setSelected(true);
        } else {
            newsTv.setSelected(true);
            reportTv.setSelected(false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles_viewpager;
    }

    private Bundle getBundle(int articleType) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", articleType);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                // Skips setCurrentItem when that page is already showing.
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_news:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
        }
    }


    @Override
    protected void setScreenPageLimit() {
        // With only two pages, any limit of 1 or more keeps both list fragments alive.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave both labels unchanged.
        if (position == 0) {
            newsTv.setSelected(false);
            reportTv.setSelected(true);
        }
        if (position == 1) {
            newsTv.setSelected(true);
            reportTv.setSelected(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
