/*
 * Shows a two-page pager, a report page and a check-data page, switched by two header labels in
 * place of a tab strip. Both pages receive this fragment's own arguments object. Label selection
 * and the pager are kept in step in both directions: onClick moves the pager when a label is
 * tapped, and onPageSelected marks the matching label when the page changes by swipe or by code.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.fragment.CheckDataFragment;
import com.lorbetro.fragment.DetailReportFragment;

public class DetailViewPagerFragment extends BaseViewPagerFragment {
    private TextView mTvReport;
    private TextView mTvCheck;
    private ImageView ivBack;


    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.detail_viewpager);
        adapter.addTab(titles[0], "report",
                DetailReportFragment.class, getBundle());
        adapter.addTab(titles[1], "check",
                CheckDataFragment.class, getBundle());

    }

    @Override
    protected void setCurrentItem(ViewPager viewPager) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int index = bundle.getInt("page", 0);
            // The DETAIL_REPORT page value opens the report page and any other value opens the
            // check page; without arguments the pager keeps its current page.
            if (index == SimpleBackPage.DETAIL_REPORT.getValue()) {
                viewPager.setCurrentItem(0);
            }else{
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Returns the fragment's arguments as they are, or null when none were given, so the same
     * arguments object is passed to both tabs.
     */
    private Bundle getBundle() {
        Bundle args = getArguments();
        if (args == null) {
            args = null;
        }
        return args;
    }

    @Override
    protected void initOtherViews(View view) {

        mTvReport = (TextView) view.findViewById(R.id.tv_report);
        mTvCheck = (TextView) view.findViewById(R.id.tv_check);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);

        mTvReport.setOnClickListener(this);
        mTvCheck.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Registered here so that onPageSelected keeps the labels in step with swipes.
        mViewPager.setOnPageChangeListener(this);

        // Syncs the labels to the pager's current item at setup, since ViewPager does not call
        // onPageSelected for the initial page.
        initTextSelected();
    }

    @Override
    protected void initSetups() {
        setUseTabStrip(false);
        super.initSetups();
    }

    /**
     * 上面文字选中改变
     */
    private void initTextSelected() {
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            mTvReport.setSelected(true);
            mTvCheck.setSelected(false);
        } else {
            mTvReport.setSelected(false);
            mTvCheck.setSelected(true);
        }
    }


    @Override
    protected void setScreenPageLimit() {
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_check_report;
    }

    @Override
    public void onPageSelected(int position) {
        // Index 0 highlights report; any other index highlights check.
        if (position == 0) {
            mTvReport.setSelected(true);
            mTvCheck.setSelected(false);
        } else {
            mTvReport.setSelected(false);
            mTvCheck.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_report:
                // Skipping the call when the pager is already on this page avoids a redundant page
                // change.
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_check:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            default:
                break;
        }
    }
}
