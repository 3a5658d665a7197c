/*
 * Shows two report fragments in a pager. It takes the lead text and the image list from the
 * launching intent and passes both to each fragment. Two tab labels jump to pages 0 and 1. The
 * page-change listener keeps their selected state and underline in step with swipes.
 */
package com.ixdanix.activity.read;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.fragment.read.CheckNewsFragment;
import com.ixdanix.fragment.read.CheckReportFragment;

import java.util.ArrayList;
import java.util.List;

public class MoreReportDetailActivity extends BaseImplActivity {

    ViewPager vp_pager;
    TextView tv_report, tv_check;
    View v_line_one, v_line_two;

    List<String> sheet_imgs = new ArrayList<String>();
    String lead;
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        // Extras are read here, before process passes lead and sheet_imgs to the fragments.
        Bundle bundle = getIntent().getExtras();
        lead = bundle.getString("lead");
        sheet_imgs = bundle.getStringArrayList("sheet_imgs");

        tv_report = (TextView) finder.find(R.id.tv_report);
        tv_check = (TextView) finder.find(R.id.tv_check);
        v_line_one = finder.find(R.id.v_line_one);
        v_line_two = finder.find(R.id.v_line_two);
        vp_pager = (ViewPager) finder.find(R.id.vp_pager);

    }

    @Override
    protected void setListener() {
        super.setListener();
        iv_back.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        tv_check.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_report:
                vp_pager.setCurrentItem(0);
                break;
            case R.id.tv_check:
                vp_pager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void process() {
        tv_title.setText("详细报告");
        CheckAdapter chAdapter = new CheckAdapter(getSupportFragmentManager());
        // Both fragments get the same inherited bundle as arguments, so they see the same lead and
        // sheet_imgs values.
        bundle.putString("lead", lead);
        // The cast holds because the list came from getStringArrayList, which returns an
        // ArrayList.
        bundle.putStringArrayList("sheet_imgs", (ArrayList<String>) sheet_imgs);
        CheckReportFragment checkReportFragment = new CheckReportFragment();
        CheckNewsFragment checkNewsFragment = new CheckNewsFragment();
        checkReportFragment.setArguments(bundle);
        checkNewsFragment.setArguments(bundle);
        // List order sets page order: the report page at 0 and the check page at 1, which matches
        // the tab switch in onClick.
        fragments.add(checkReportFragment);
        fragments.add(checkNewsFragment);
        vp_pager.setAdapter(chAdapter);
        // With only two pages, a limit of 2 keeps the other fragment alive while one is shown.
        vp_pager.setOffscreenPageLimit(2);

        vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the report tab and its underline. Any other position
                // highlights the check tab.
                if (position == 0) {
                    tv_report.setSelected(true);
                    tv_check.setSelected(false);
                    v_line_one.setVisibility(View.VISIBLE);
                    v_line_two.setVisibility(View.GONE);
                } else {
                    tv_report.setSelected(false);
                    tv_check.setSelected(true);
                    v_line_one.setVisibility(View.GONE);
                    v_line_two.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    protected int setContentView() {
        return R.layout.act_moredetail;
    }

    @Override
    public String getActiviyName() {
        return null;
    }

    /**
     * Serves pages straight from the fragments list. An empty list gives a count of 0, so no page
     * is requested.
     */
    class CheckAdapter extends FragmentPagerAdapter {

        public CheckAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments != null && fragments.size() > 0 ? fragments.get(arg0) : null;
        }

        @Override
        public int getCount() {
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }

    }

}
