/*
 * Lists brands grouped under sorted index keys in a vertical list, with an IndexBar beside it that
 * tracks the current key. Dagger injects the presenter in initView, which then attaches this view;
 * onDestroy detaches it. initData wires the RecyclerView and IndexBar to one shared
 * LinearLayoutManager and stacks placeholder views for the bar. initListeners then asks the
 * presenter to load brands. The presenter answers through showBrands, which fills the adapter and
 * the bar's keys, or through showEmptyState, whose retry loads again.
 */
package com.lorbetro.ui.category;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.adapter.home.BrandWallAdapter;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.IndexBar;
import com.lorbetro.widget.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class BrandWallActivity extends LorbetroBaseActivity implements BrandWallView {

    @BindView(R.id.rcv_brands_wall)
    RecyclerView rcvBrandsWall;
    @BindView(R.id.tv_index)
    IndexBar mIndexBar;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rl_index_textview_container)
    RelativeLayout rlIndexTextViewContiner;

    @Inject
    BrandWallPresenter presenter;
    private BrandWallAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by showBrands; the scroll listener compares its size with the last visible position,
     * which treats the list as one row per key.
     */
    TreeMap<String, List<Brand>> brandsMap;
    /**
     * True until the list first comes to rest, so the top-alignment check in onScrollStateChanged
     * runs only once.
     */
    boolean initialScrollPending = true;

    @Override
    public Object getHost() {
        return getActivity();
    }

    @Override
    protected void initView() {
        // Injection has to come before attachView, since presenter is null until then.
        DaggerAppComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        adapter = new BrandWallAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_wall;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("品牌墙");

        layoutManager = new LinearLayoutManager(this);
        setupRecyclerView(layoutManager);
        setupIndexBar(layoutManager);
    }

    private void setupRecyclerView(final LinearLayoutManager layoutManager) {
        rcvBrandsWall.setLayoutManager(layoutManager);
        rcvBrandsWall.setAdapter(adapter);
        rcvBrandsWall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 第一次停止滚动时,若停在顶部则对齐到第一项
                if (newState == RecyclerView.SCROLL_STATE_IDLE && initialScrollPending) {
                    // If row 0 is still partly on screen when scrolling stops,
                    // scrollToPositionWithOffset(0, 0) puts its top flush with the list's top.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                    initialScrollPending = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The bar follows the first visible row, but once the last row is visible it
                // switches to that row. With 26 keys and rows 22 to 25 on screen, it selects 25
                // rather than 22.
                int selectedIndex = layoutManager.findFirstVisibleItemPosition();
                mIndexBar.setSlectIndex(selectedIndex);
                Logger2.d("lastvisible" + layoutManager.findLastVisibleItemPosition() + "brandsMap.size-1==" + (brandsMap
                        .size() - 1));
                if (layoutManager.findLastVisibleItemPosition() == brandsMap.size() - 1) {
                    mIndexBar.setSlectIndex(layoutManager.findLastVisibleItemPosition());
                }


                Logger2.d("selectedIndex=" + selectedIndex);
                // Redraws the bar so the new selection shows.
                mIndexBar.invalidate();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void setupIndexBar(LinearLayoutManager layoutManager) {
        mIndexBar.setLayoutManager(layoutManager);
        // Converts 530 dp to pixels and splits it into 30 steps with integer division; if dp2px
        // gives 1060 px, viewHeight is 35 px.
        int padding_5 = (int) DensityUtil.dp2px(530);
        int viewHeight = padding_5 / 30;

        // 为索引条放置不可见的占位视图
        for (int i = 0; i < 27; i++) {
            // Each placeholder is 70 dp tall, is added to the container, then gets a top margin of
            // viewHeight * i and is hidden. So placeholder i sits i steps down; with viewHeight
            // 35, placeholder 3 starts 105 px down.
            TextView dummyView = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_dummy, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, (int) DensityUtil.dp2px(70));
            rlIndexTextViewContiner.addView(dummyView, lp);
            lp = (RelativeLayout.LayoutParams) dummyView.getLayoutParams();
            lp.setMargins(0, viewHeight * i, 0, 0);
            dummyView.setVisibility(View.INVISIBLE);
        }

        rlIndexTextViewContiner.getViewTreeObserver();
        // The IndexBar receives the container only after all placeholders are in it.
        mIndexBar.setBrandWallRl(rlIndexTextViewContiner);
    }


    @Override
    protected void initListeners() {
        presenter.loadBrands();
    }

    public BrandWallActivity getActivity() {
        return this;
    }


    @Override
    public void showBrands(TreeMap<String, List<Brand>> brandsMap) {
        this.brandsMap = brandsMap;
        adapter.setBrands(brandsMap);
        adapter.notifyDataSetChanged();
        // An empty map leaves the bar's existing keys alone. TreeMap iterates in ascending key
        // order, so keys put in as B, A, Z reach the bar as A, B, Z.
        if (brandsMap.size() > 0) {
            List<String> indexArray = new ArrayList<>();
            for (Map.Entry<String, List<Brand>> entry : brandsMap.entrySet()) {
                indexArray.add(entry.getKey());
            }
            mIndexBar.setAllIndex(indexArray);
        }
    }

    @Override
    public void showEmptyState(boolean eanble) {
        // The retry listener reloads brands through the presenter.
        emptyLayout.showNoInternetView(eanble, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadBrands();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "品牌墙";
    }
}
