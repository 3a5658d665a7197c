/*
 * Hosts a two-page pager for reports and news, using its own pair of text tabs in place of the
 * base tab strip. A red bubble on each tab shows when the injected presenter reports new content.
 * Clicking a tab switches pages. A page change updates which tab is selected, records the page for
 * getCurrentPage, and asks the presenter to refresh the bubbles. The bubbles are also refreshed on
 * resume and whenever the fragment becomes visible again. The presenter receives sticky EventBus
 * events only between onStart and onStop.
 */
package com.lorbetro.ui.article;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.PagerTabAdapter;
import com.lorbetro.ui.base.BaseViewPagerFragment;

import javax.inject.Inject;

public class ArticlesViewPagerFragment extends BaseViewPagerFragment implements ArticlesView {

    @Inject
    LikedProductPresenter presenter;

    private boolean hidden;
    /**
     * Page last reported by onPageSelected; it is 0 until the first selection.
     */
    private int currentPage;
    @BindView(R.id.red_bubble_article_report)
    View redBubbleArticleReport;
    @BindView(R.id.red_bubble_article_news)
    View redBubbleArticleNews;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.news_tv)
    TextView newsTv;


    @OnClick({R.id.report_tv, R.id.news_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_tv:
                // setCurrentItem is skipped when the requested page is already shown.
                if (0 != mViewPager.getCurrentItem()) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.news_tv:
                if (1 != mViewPager.getCurrentItem()) {
                    mViewPager.setCurrentItem(1);
                }
                break;
        }
    }

    protected void initData() {
        DaggerComponentFactory.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers the latest sticky event posted before it; the matching
        // unregister in onStop keeps the presenter from receiving events while stopped.
        de.greenrobot.event.EventBus.getDefault().registerSticky(presenter);
    }

    @Override
    public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_normal_viewpager_fragment;
    }

    protected void initWidget(Bundle bundle) {
        // Keeps one page on each side of the current one alive, so with two pages neither is torn
        // down when switching.
        mViewPager.setOffscreenPageLimit(1);
    }

    protected void loadData() {

    }

    @Override
    protected void initAdapter(PagerTabAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.article);
        // The report tab passes catalog 1 and the news tab catalog 10 under "BUNDLE_KEY_CATALOG";
        // the order of addTab fixes the page indexes 0 and 1 used by the click and selection
        // handlers.
        adapter.addTab(titles[0], "report", ReportListFragment.class, createArgs(1));
        adapter.addTab(titles[1], "news", NewsListFragment.class, createArgs(10));
    }

    @Override
    protected void setupAdapter() {
        // The base tab strip is hidden before the base setup runs, so only the layout's two text
        // tabs act as tabs.
        setShowTabStrip(false);
        super.setupAdapter();
    }

    @Override
    protected void initView(View view) {
        // Registers this fragment for page changes, then syncs the tab selection to the page
        // already showing.
        mViewPager.setOnPageChangeListener(this);
        updateTabState();
    }

    private void updateTabState() {
        if (mViewPager.getCurrentItem() == 0) {
            newsTv.setSelected(false);
            reportTv.setSelected(true);
        } else {
            newsTv.setSelected(true);
            reportTv.setSelected(false);
        }
    }

    private Bundle createArgs(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        return bundle;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only positions 0 and 1 change the tab selection. currentPage is updated before
     * refreshRedBubble, so getCurrentPage already returns the new page during that call.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            newsTv.setSelected(false);
            reportTv.setSelected(true);
        }
        if (position == 1) {
            newsTv.setSelected(true);
            reportTv.setSelected(false);
        }
        currentPage = position;
        presenter.refreshRedBubble();
    }

    @Override
    public void showReportRedBubble(boolean isNew) {
        // INVISIBLE rather than GONE keeps the bubble's space in the layout when hidden.
        redBubbleArticleReport.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showNewsRedBubble(boolean isNew) {
        redBubbleArticleNews.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Bubbles are refreshed only when the fragment is being shown, not when it is hidden.
        if (!hidden) {
            presenter.refreshRedBubble();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshRedBubble();
    }

    @Override
    protected String getPageName() {
        return "阅读";
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWidget(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
