/*
 * A base fragment that shows a ViewPager, optionally with a PagerSlidingTabStrip above it, and
 * leaves the pages to subclasses through onSetupTabAdapter. onCreateView inflates the layout, and
 * onViewCreated looks up the strip, pager and error layout. It then calls the hooks in a fixed
 * order: initOtherViews, initSetups (which builds mTabsAdapter), setScreenPageLimit, then the
 * request or adapter setup step, and last afterSetupAdapter. The flags useTabStrip and needNetData
 * are read only during onViewCreated, so subclasses must set them before that. Most other methods
 * are empty hooks for subclasses to override.
 */
package com.lorbetro.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;

import org.apache.http.Header;

/**
 * 包含TabStrip tab项目的抽象类
 *
 */
public abstract class BaseViewPagerFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    /**
     * Tab 菜单大小缩放
     */
    private float textSize = -1;
    protected PagerSlidingTabStrip mTabStrip;
    protected ViewPager mViewPager;
    /**
     * Null until initSetups builds it, so it is already set by the time onSetupTabAdapter receives
     * it.
     */
    protected ViewPageFragmentAdapter mTabsAdapter;

    /**
     * Found by R.id.error_layout in onViewCreated and left for subclasses to use; findViewById
     * gives null if the layout has no such view.
     */
    protected EmptyLayout mErrorLayout;

    /**
     * 判断页面是否已经加载过数据
     */
    private boolean mHasLoadedOnce;
    private View rootView;

    /**
     * Read once in initSetups; changing it later does not add or remove the strip.
     */
    protected boolean useTabStrip = true;
    /**
     * When true, onViewCreated skips onSetupTabAdapter and setCurrentItem, so the subclass must
     * fill the adapter itself once its request returns.
     */
    protected boolean needNetData = false;

    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {

            executeParserTask(responseBytes);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBytes, Throwable arg3) {

        }
    };

    private void executeParserTask(byte[] data) {

    }

    /**
     * Inflates with a null parent, which is why the InflateParams lint warning is suppressed; any
     * layout params on the root view of the layout are therefore ignored.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // getLayoutId returns 0 here, which selects the default layout; a subclass layout must
        // still hold the pager_tabstrip, pager and error_layout ids that onViewCreated looks up.
        if (getLayoutId() == 0) {
            view = inflater.inflate(R.layout.base_viewpage_fragment, null);
        } else {
            view = inflater.inflate(getLayoutId(), null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        initOtherViews(view);
        initSetups();
        setScreenPageLimit();
        // In both branches sendRequest runs, but only the local branch fills the adapter first and
        // picks the starting page.
        if (isNeedNetData()) {
            sendRequest();
        } else {
            onSetupTabAdapter(mTabsAdapter);
            setCurrentItem(mViewPager);
            sendRequest();
        }
        afterSetupAdapter();
    }

    protected void afterSetupAdapter() {

    }

    /**
     * Default is white, which is not 0, so setTabStripBackgroundColor applies it.
     */
    protected int getTabColor() {

        return Color.WHITE;
    }

    protected void setTabStripBackgroundColor(int tabColor) {
        // A color of 0 means leave the background alone; since Color.TRANSPARENT is 0, a subclass
        // cannot make the strip transparent through this method.
        if (tabColor != 0 && mTabStrip != null) {
            mTabStrip.setBackgroundColor(tabColor);
        }
    }

    protected void sendRequest() {

    }

    protected void setCurrentItem(ViewPager viewPager) {

    }

    protected void initOtherViews(View view) {

    }

    /**
     * Both branches use mTabStrip, so the layout must contain pager_tabstrip even when useTabStrip
     * is false, or this throws a NullPointerException.
     */
    protected void initSetups() {
        if (useTabStrip) {
            initTabStrip(mTabStrip);
            setTabStripBackgroundColor(getTabColor());
            mTabStrip.setVisibility(View.VISIBLE);
            // The child fragment manager keeps the page fragments nested inside this fragment's
            // lifecycle.
            mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
            setTabTextSize(mTabsAdapter);
        } else {
            mTabStrip.setVisibility(View.GONE);
            // Passing a null strip builds the adapter without any tab titles bound to a strip.
            mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), null, mViewPager);

        }

    }

    /**
     * Takes effect only if called before onViewCreated runs initSetups.
     */
    protected void setUseTabStrip(boolean useTabStrip) {
        this.useTabStrip = useTabStrip;
    }

    public boolean isUseTabStrip() {
        return useTabStrip;
    }

    public boolean isNeedNetData() {
        return needNetData;
    }

    public void setNeedNetData(boolean needNetData) {
        this.needNetData = needNetData;
    }

    /**
     * Called only on the tab-strip path, after the adapter exists.
     */
    protected void setTabTextSize(ViewPageFragmentAdapter adapter) {

    }

    protected void initTabStrip(PagerSlidingTabStrip tabStrip) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    /**
     * Runs after the adapter is created but before it is filled, so a subclass can set the pager's
     * offscreen page limit here.
     */
    protected void setScreenPageLimit() {

    }

    /**
     * 根据Title栏目配置, 创建ViewPage需要显示的Fragment
     *
     * @param adapter
     */
    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);

    /**
     * Empty defaults for the page-change callbacks, for subclasses to override.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
