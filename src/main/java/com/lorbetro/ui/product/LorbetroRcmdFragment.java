/*
 * Shows the recommended product list in a RecyclerView with pull-to-refresh, fed by an injected
 * RcmdPresenter through the RcmdView callbacks. The startup order matters. initView injects the
 * presenter and attaches the fragment. initData builds the adapter over the presenter's list, the
 * layout manager, the refresh listener and a guide tip shown once. initListeners then triggers the
 * first load. Each load resets the presenter, requests products and scrolls back to the top after
 * 200 ms. Hiding the fragment stops list scrolling right away and records the first visible
 * position; showing it again turns scrolling back on after 500 ms.
 */
package com.lorbetro.ui.product;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.adapter.viewholder.RcmdAdapter;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.model.beans.product.ProductItem;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.base.LorbetroBaseFragment;
import com.lorbetro.widget.layoutmanager.ScrollControllableLinearlayoutManager;
import com.lorbetro.ui.widget.tips.GuideTipsManager;

import java.util.List;

import javax.inject.Inject;

/**
 * <p/>
 * 描述:Lorbetro 推荐fragment
 * <p/>
 */
public class LorbetroRcmdFragment extends LorbetroBaseFragment implements RcmdView {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_lorbetro_rcmd_data_rcv) RecyclerView fragmentLorbetroRcmdDataRcv;

    /**
     * Created in initViews; onHiddenChanged and the guide-tip listener use it, so they must not
     * run before initData.
     */
    ScrollControllableLinearlayoutManager layoutManager;
    @Inject
    RcmdPresenter presenter;

    private RcmdAdapter adapter;
    /**
     * Set when the fragment is hidden; here it is only logged.
     */
    private int scrollPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lorbetro_rcmd;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Scrolling is switched off at once on hide, but it is only switched back on 500 ms
            // after the fragment is shown again.
            layoutManager.setScrollEnabled(false);
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            Logger2.log("oldPosition = " + scrollPosition);
        } else {
            // Handler() attaches to the calling thread's Looper, so the Runnable runs on the same
            // thread as this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutManager.setScrollEnabled(true);
                }
            }, 500L);

        }
        Logger2.log("computeVerticalScrollOffset=" + fragmentLorbetroRcmdDataRcv.computeVerticalScrollOffset());
    }

    protected void injectDependencies() {
        // The component fills the @Inject presenter field. attachView has to come after inject,
        // because the field is null before it.
        DaggerComponentBuilder.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_green);
        // The adapter starts on the presenter's own list; showProducts later swaps the data
        // through setData.
        adapter = new RcmdAdapter(presenter.getProductList());
        layoutManager = new ScrollControllableLinearlayoutManager(this.getContext());
        fragmentLorbetroRcmdDataRcv.setLayoutManager(layoutManager);
        fragmentLorbetroRcmdDataRcv.setAdapter(adapter);
        // Without an item animator, notifyItemChanged redraws the row in place with no change
        // animation.
        fragmentLorbetroRcmdDataRcv.setItemAnimator(null);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // 首次进入时展示引导提示
        if (!UserLocalStore.isHomeRead(getContext())) {
            // Anchored on the window's decor view, so the tip is drawn over the whole activity.
            final GuideTipsManager tipsBuilder = GuideTipsManager.getInstance((ViewGroup) getActivity().getWindow().getDecorView());
            fragmentLorbetroRcmdDataRcv.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Global layout fires many times. This returns until the item at
                            // position 2 (the third row) has been laid out.
                            View item = layoutManager.findViewByPosition(2);
                            if (item == null) {
                                return;
                            }
                            View view = item.findViewById(R.id.product_img);
                            View viewHome = getActivity().findViewById(R.id.content_fb1);
                            tipsBuilder.showStepTips(view, viewHome);
                            // Remove the listener and mark the tip as shown on the first pass that
                            // has item 2, so it is not shown again while the stored flag stays set.
                            fragmentLorbetroRcmdDataRcv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            UserLocalStore.markHomeRead(getContext());
                        }
                    });
        }
    }

    protected void loadData() {
        // Resets the presenter before requesting products, then scrolls the list to the top 200 ms
        // later.
        presenter.reset();
        presenter.loadProducts();
        scrollToTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first.
        presenter.resume();
    }

    @Override
    protected String getPageName() {
        return "优品页";
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showRefreshing(boolean visible) {
        swipeRefreshLayout.setRefreshing(visible);
    }

    @Override
    public void showProducts(List<ProductItem> products) {
        adapter.setData(products);
        refreshItem(0);
    }

    @Override
    public void scrollToTop() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragmentLorbetroRcmdDataRcv.scrollToPosition(0);
            }
        }, 200L);
    }

    @Override
    protected void initView() {
        // Injection happens in initView so that the presenter exists before initData calls
        // initViews, which reads presenter.getProductList().
        injectDependencies();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
