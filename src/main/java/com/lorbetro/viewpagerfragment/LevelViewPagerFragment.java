/*
 * Hosts two pages inside a SwipeRefreshLayout: a category page (LevelKindViewPagerFragment,
 * frag_index 0) and a brand page (BrandingViewPagerFragment, frag_index 1). Two labels with
 * triangle markers switch between them. As RefreshableFragmentParent, it lets the child pages stop
 * the spinner and turn pull-to-refresh on or off. Disabled page indexes go into
 * getDataSuccessFragmentIdList, which a second page listener checks whenever a page is selected. A
 * pull calls refreshFragment on the page currently shown.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.util.LogUtils;
import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.ixdanix.interfaces.RefreshableFragment;
import com.ixdanix.interfaces.RefreshableFragmentParent;
import com.ixdanix.util.DpAndPx;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LevelViewPagerFragment extends BaseViewPagerFragment implements RefreshableFragmentParent {

    private TextView tvLevel, tvBranding;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the indexes of pages whose pull-to-refresh is switched off; duplicates are possible
     * because each false call adds an entry.
     */
    private List<Integer> getDataSuccessFragmentIdList;

    private ImageView iv_sanjiao_one, iv_sanjiao_two;

    @Override
    protected void initSetups() {
        setUseTabStrip(false);
        super.initSetups();
    }

    @Override
    protected void initOtherViews(View view) {
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        tvBranding = (TextView) view.findViewById(R.id.tv_branding);

        iv_sanjiao_one = (ImageView) view.findViewById(R.id.iv_sanjiao_one);
        iv_sanjiao_two = (ImageView) view.findViewById(R.id.iv_sanjiao_two);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.frag_level_brand_refresh_srl);
        // The spinner scales in and travels from the top to 48dp down.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) DpAndPx.convertDpToPixel(48));
        swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);
        tvLevel.setOnClickListener(this);
        tvBranding.setOnClickListener(this);

        // Registers this fragment for label and marker updates; the listener added below is kept
        // alongside it, so both run on each selection.
        mViewPager.setOnPageChangeListener(this);

        initTextSelected();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Casts whatever page is current; both pages here implement RefreshableFragment,
                // so either one can re-fetch its data.
                RefreshableFragment fragment = (RefreshableFragment) mTabsAdapter.getFragmentByPosition(mViewPager.getCurrentItem());
                LogUtils.d(TAG, "mTabsAdapter = " + mTabsAdapter + ",fragment = " + fragment);
                fragment.refreshFragment();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: after page 0 reports a load, selecting it turns pull-to-refresh off,
                // while selecting page 1, if it is not listed, turns it back on.
                if (getDataSuccessFragmentIdList.contains(position)) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] title = getResources().getStringArray(R.array.level_viewpager_arrays);
        // The category page gets catalog 30 plus its frag_index; the brand page gets only its
        // frag_index.
        Bundle bundle1 = getBundle(30);
        bundle1.putInt("frag_index", 0);
        adapter.addTab(title[0], "level", LevelKindViewPagerFragment.class, bundle1);
        Bundle bundle = new Bundle();
        bundle.putInt("frag_index", 1);
        adapter.addTab(title[1], "brand", BrandingViewPagerFragment.class, bundle);

        // The list starts empty; children add their indexes through enableSwipeRefreshLayout.
        getDataSuccessFragmentIdList = new ArrayList<>();
    }

    @Override
    protected void afterSetupAdapter() {
        super.afterSetupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onPageStart here is paired with the onPageEnd in onPause.
        MobclickAgent.onPageStart("brand");
        MobclickAgent.onEvent(getActivity(), "brand");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("brand");
    }

    private void initTextSelected() {
        int item = mViewPager.getCurrentItem();
        if (item == 0) {
            tvLevel.setSelected(true);
            tvBranding.setSelected(false);
        } else {
            tvLevel.setSelected(false);
            tvBranding.setSelected(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_branding_viewpager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_level:
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_branding:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
        }
    }

    private Bundle getBundle(int articleType) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", articleType);
        return bundle;
    }


    @Override
    protected void setScreenPageLimit() {
        // With two pages, a limit of 1 keeps both alive.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            tvLevel.setSelected(true);
            tvBranding.setSelected(false);
            // Only the marker under the selected label is shown.
            iv_sanjiao_one.setVisibility(View.VISIBLE);
            iv_sanjiao_two.setVisibility(View.GONE);
        }
        if (position == 1) {
            tvLevel.setSelected(false);
            tvBranding.setSelected(true);
            iv_sanjiao_one.setVisibility(View.GONE);
            iv_sanjiao_two.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void enableSwipeRefreshLayout(boolean isSuccess, int FragId) {
        // Applies at once to the shared layout, whichever page is showing.
        swipeRefreshLayout.setEnabled(isSuccess);

        // A false call records the index so later selections of that page keep swipe off; a true
        // call removes one occurrence, letting the page be re-enabled when it is next selected.
        if (!isSuccess) {
            getDataSuccessFragmentIdList.add(FragId);
        } else {
            if (getDataSuccessFragmentIdList.contains(FragId)) {
                // remove by value, not by index
                getDataSuccessFragmentIdList.remove(Integer.valueOf(FragId));
            }
        }
    }
}
