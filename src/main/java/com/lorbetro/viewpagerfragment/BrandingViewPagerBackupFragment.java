/*
 * Builds a pager of four category list pages, each a BrandCategoryItemListFragment given its
 * catalog number through its arguments. After the view is inflated, onViewCreated finds the strip,
 * pager and error views. It then calls initSetups, which creates the adapter with or without the
 * tab strip according to useTabStrip and hands it to onSetupTabAdapter, and finally sets the
 * offscreen page limit. Subclasses can change the layout, tab strip styling, text size, page limit
 * and tabs through the protected hooks.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.fragment.BrandCategoryItemListFragment;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;

public class BrandingViewPagerBackupFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    protected ViewPager mViewPager;
    protected PagerSlidingTabStrip mTabStrip;
    protected EmptyLayout mErrorLayout;
    protected ViewPageFragmentAdapter mTabsAdapter;

    /**
     * Read once in initSetups; changing it later has no effect on the adapter already built.
     */
    protected boolean useTabStrip = true;
    protected boolean needNetData = false;

    private View rootView;
    private boolean mHasLoadedOnce;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        // A layout id of 0 selects the shared base_viewpage_fragment layout. Either layout needs
        // views with the ids pager_tabstrip and pager, because initSetups uses both in either
        // branch.
        if (getLayoutId() == 0) {
            rootView = inflater.inflate(R.layout.base_viewpage_fragment, null);
        } else {
            rootView = inflater.inflate(getLayoutId(), null);
        }

        return rootView;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);

        initSetups();

        setScreenPageLimit();

        requestData(true);


    }

    /**
     * 数据请求
     */
    private void requestData(boolean clearCache) {
    }


    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The string array needs at least four entries. Tabs get catalog numbers 31 to 34 in
        // order, and all of them share the same tag string.
        String[] titles = getResources().getStringArray(R.array.branding_default_category);

        adapter.addTab(titles[0], "muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(31));
        adapter.addTab(titles[1], "muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(32));
        adapter.addTab(titles[2], "muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(33));
        adapter.addTab(titles[3], "muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(34));

    }

    protected void initSetups() {
        if (useTabStrip) {

            initTabStrip(mTabStrip);
            mTabStrip.setVisibility(View.VISIBLE);
            mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(),
                    mTabStrip, mViewPager);
            setTabTextSize(mTabsAdapter);

        } else {

            mTabStrip.setVisibility(View.GONE);
            // Without a strip the adapter is given a null strip, so the pages are reached only
            // through the pager.
            mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(),
                    (PagerSlidingTabStrip) null, mViewPager);

        }

        // Runs last so that tabs are added to a fully constructed adapter.
        onSetupTabAdapter(mTabsAdapter);

    }


    private Bundle getBundle(int type) {
        Bundle args = new Bundle();
        // Each tab gets its own new Bundle, so catalog numbers never collide between tabs.
        args.putInt("BUNDLE_KEY_CATALOG", type);
        return args;
    }

    protected void initTabStrip(PagerSlidingTabStrip tabStrip) {
        tabStrip.setAllowWidthFull(true);
        // The cast requires the strip's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) tabStrip.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.topMargin = 0;
        tabStrip.setLayoutParams(params);
    }

    protected void setTabTextSize(ViewPageFragmentAdapter mTabsAdapter) {
        mTabsAdapter.setTextSize(12);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    protected void setScreenPageLimit() {
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
    }

}
