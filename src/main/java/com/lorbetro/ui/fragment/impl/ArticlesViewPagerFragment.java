/*
 * Two-page pager in which page 0 is the report list and page 1 is the news list, and each list
 * fragment receives a catalog number as an argument. The tab strip is turned off, and two
 * TextViews act as tabs: their selected state follows the current page, and tapping one switches
 * pages. A RedDotPresenter, created in initView, drives the two red dots. It is registered with
 * EventBus between onStart and onStop, and loadArticles is called on resume, on every page change
 * and when the fragment is shown again.
 */
package com.lorbetro.ui.fragment.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.PagerTabAdapter;
import com.lorbetro.ui.fragment.BaseViewPagerFragment;
import com.lorbetro.ui.fragment.contract.ArticlesPresenter;
import com.lorbetro.ui.fragment.contract.ArticlesView;

public class ArticlesViewPagerFragment extends BaseViewPagerFragment implements ArticlesView {
    @BindView(R.id.redBubble_article_report)
    View redBubbleArticleReport;
    @BindView(R.id.redBubble_article_news)
    View redBubbleArticleNews;
    @BindView(R.id.tv_report)
    TextView reportTv;
    @BindView(R.id.tv_news)
    TextView newsTv;
    private ArticlesPresenter presenter;
    /**
     * Starts at 0 and only changes in onPageSelected, so it stays 0 until the first page change.
     */
    private int currentPosition;
    private boolean hidden;

    /**
     * The report page receives catalog 1 and the news page catalog 10, both under the same key.
     */
    private Bundle createArguments(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        return bundle;
    }

    /**
     * Page 0 marks the report label as selected; any other page marks the news label.
     */
    private void updateTabSelection() {
        if (mViewPager.getCurrentItem() == 0) {
            newsTv.setSelected(false);
            reportTv.setSelected(true);
        } else {
            newsTv.setSelected(true);
            reportTv.setSelected(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A limit of 1 keeps the neighbouring page alive, so with two pages both list fragments
        // stay created while switching.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initViews(View view) {
        // initViews runs before the base class sets the adapter, so the current item is still 0
        // here and the report label starts out selected.
        mViewPager.setOnPageChangeListener(this);
        updateTabSelection();
    }


    @Override
    protected void setupAdapter(PagerTabAdapter adapter) {
        // The array needs at least two entries: index 0 labels the report tab and index 1 the news
        // tab, in the same page order that onClick and onPageSelected use.
        String[] titles = getResources().getStringArray(R.array.articles_title);
        adapter.addTab(titles[0], "report", ReportListFragment.class, createArguments(1));
        adapter.addTab(titles[1], "news", NewsListFragment.class, createArguments(10));
    }


    @Override
    public void setNewsRedBubbleVisible(boolean visible) {
        // INVISIBLE hides the dot but keeps its layout space.
        redBubbleArticleNews.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initView() {
        presenter = new RedDotPresenter(this);
    }

    @Override
    public void setReportRedBubbleVisible(boolean visible) {
        redBubbleArticleReport.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles_viewpager;
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void setupViewPager() {
        // This must run before super, so the base class takes its hidden-strip branch and builds
        // the adapter without a strip.
        setTabStripEnabled(false);
        super.setupViewPager();
    }

    @OnClick({R.id.tv_report, R.id.tv_news})
    public void onClick(View view) {
        // Each label moves the pager only when it is not already on that label's page: report is 0
        // and news is 1.
        switch (view.getId()) {
            case R.id.tv_report:
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_news:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs when hide or show transactions change visibility; becoming visible reloads the red-dot
     * state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            presenter.loadArticles();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 or 1 leave the labels as they are; currentPosition is set before
        // loadArticles, so a getCurrentPosition call made during the load returns the new page.
        if (position == 0) {
            newsTv.setSelected(false);
            reportTv.setSelected(true);
        }
        if (position == 1) {
            newsTv.setSelected(true);
            reportTv.setSelected(false);
        }
        currentPosition = position;
        presenter.loadArticles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadArticles();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter gets events only between onStart and onStop, and it is unregistered before
        // super.onStop runs.
        EventBus.getDefault().register(presenter);
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

}
