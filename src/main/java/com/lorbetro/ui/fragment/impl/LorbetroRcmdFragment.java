/*
 * Shows the presenter's product groups in a RecyclerView with pull-to-refresh, and shows a
 * one-time guide tip over the third row. initView creates the presenter and initData builds the
 * adapter and layout manager from it, so initView must run first. Pull-to-refresh reruns
 * initListeners, which loads and refreshes through the presenter and then scrolls to the top.
 * Hiding the fragment saves the first visible position, and showing it again restores that
 * position. Each resume asks the presenter for more data.
 */
package com.lorbetro.ui.fragment.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.adapter.viewholder.HomeAdapter;
import com.lorbetro.ui.fragment.contract.ArticleListView;
import com.lorbetro.ui.fragment.contract.ProductDetailsPresenter;
import com.lorbetro.ui.widget.tips.GuideTipsManager;

import java.util.List;

public class LorbetroRcmdFragment extends LorbetroBaseFragment implements ArticleListView {

    @BindView(R.id.fragment_lorbetro_rcmd_data_rcv)
    RecyclerView fragmentLorbetroRcmdDataRcv;

    @BindView(R.id.fragment_lorbetro_rcmd_srl)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView; initData reads getProductGroups from it, so a null presenter at that
     * point throws.
     */
    private ProductDetailsPresenter presenter;

    private HomeAdapter adapter;

    /**
     * Holds the first visible adapter position captured on hide; it stays 0 until the first hide.
     */
    private int savedPosition = 0;
    /**
     * Created in initData; onHiddenChanged and the guide-tip listener both read it, so neither may
     * run before initData.
     */
    LinearLayoutManager layoutManager;

    @Override
    public void setLoadMoreState(int position) {
        // Rebinds only the single row at this adapter position, not the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);

        adapter = new HomeAdapter(presenter.getProductGroups());
        layoutManager = new LinearLayoutManager(getContext());
        fragmentLorbetroRcmdDataRcv.setLayoutManager(layoutManager);
        fragmentLorbetroRcmdDataRcv.setAdapter(adapter);
        // With no item animator, notifyItemChanged rebinds the row in place without a change
        // animation.
        fragmentLorbetroRcmdDataRcv.setItemAnimator(null);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh runs the same load, refresh and scroll-to-top sequence as
                // initListeners.
                initListeners();
            }
        });

        // Show the guide tips once, after the list has been laid out
        if (!UserLocalStore.isHomeRead(getContext())) {

            // Looked up once against the window's decor view, and captured by the layout listener
            // below.
            GuideTipsManager tipsManager = GuideTipsManager.getInstance(
                    (ViewGroup) getActivity().getWindow().getDecorView());

            fragmentLorbetroRcmdDataRcv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View row = layoutManager.findViewByPosition(2);
                    if (row == null) {
                        // Row not laid out yet; wait for a later layout pass.
                        return;
                    }
                    View article = row.findViewById(R.id.item_banner_layout);
                    // The anchor is looked up in the host activity's layout, not in this
                    // fragment's view.
                    View anchor = getActivity().findViewById(R.id.act_main_bottom_navigation_vp);
                    tipsManager.showStepTips(article, anchor);

                    // Global layout fires on every layout pass, so the listener removes itself
                    // after the first one that has row 2. The stored flag keeps the tips from
                    // showing again in later sessions.
                    fragmentLorbetroRcmdDataRcv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    UserLocalStore.markHomeRead(getContext());
                }
            });
        }
    }

    @Override
    public void showArticles(List<Banner> banners) {
        adapter.setArticles(banners);
        // Replaces the banners and then rebinds only position 0 rather than the whole adapter.
        setLoadMoreState(0);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    protected void initView() {
        presenter = new ProductListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lorbetro_rcmd;
    }

    @Override
    protected void initListeners() {
        // Calls loadDetails and then refreshDetails on the presenter, then scrolls back to the
        // top.
        presenter.loadDetails();
        presenter.refreshDetails();
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        // Does not notify the adapter; it only smooth-scrolls to the first item.
        fragmentLorbetroRcmdDataRcv.smoothScrollToPosition(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Remember the first visible item while hidden and return to it when shown again
        if(hidden){
            // For example, if items 5 to 9 are on screen when hidden, 5 is saved and
            // scrollToPosition(5) brings item 5 back into view when shown. With no visible item,
            // this returns RecyclerView.NO_POSITION.
            savedPosition = layoutManager.findFirstVisibleItemPosition();
            LogUtil.debug("oldPosition = " + savedPosition);
        } else {
            fragmentLorbetroRcmdDataRcv.scrollToPosition(savedPosition);
        }
        // Logged on both the hide and the show path.
        LogUtil.debug("computeVerticalScrollOffset=" + fragmentLorbetroRcmdDataRcv.computeVerticalScrollOffset());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after the views are set up.
        presenter.loadMoreDetails();
    }
}
