/*
 * Search landing screen with a keyword box, saved search history, hot search words and a grid of
 * hot-commented products, with every action delegated to an injected SearchFragmentPresenter.
 * Setup runs through base-class hooks: initView() injects and attaches the presenter, initData()
 * builds the adapters and listeners, and initListeners() asks the presenter to load history, hot
 * words and products. The presenter drives the screen back through the SearchFragmentView methods
 * and reads the typed text through getKeyword. Returning from a started activity or becoming
 * unhidden again triggers presenter.refresh(true).
 */
package com.lorbetro.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.listener.HistoryItemListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.adapter.search.HotProductAdapter;
import com.lorbetro.adapter.search.SearchHistoryAdapter;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.KeyboardUtils;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.androidlib.widget.ZFlowLayout;
import com.lorbetro.model.beans.product.Product;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseFragment;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.ui.widget.tips.GuideTipsManager;

import java.util.List;

/**
 * 显示搜索框的
 */
public class SearchFragment extends LorbetroBaseFragment implements SearchFragmentView {

    /**
     * Injected by initInjector, which must run before initView(Bundle) builds the history adapter
     * over presenter.getHistory().
     */
    @Inject SearchFragmentPresenter presenter;

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_hot_words_container)
    LinearLayout llHotWordsContainer;
    @BindView(R.id.zflow_hot_word)
    ZFlowLayout zFlowHotWord;
    @BindView(R.id.view_above_history_list)
    View vAboveList;
    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.rl_search_rcv_foot_clear_record)
    RelativeLayout rlClearHistory;
    @BindView(R.id.view_under_history_list)
    View v_line;
    @BindView(R.id.iv_search_frag_barcode)
    ImageView ivSearchFragBarcode;
    @BindView(R.id.ll_hot_comment_products)
    LinearLayout llHotCommentProducts;
    @BindView(R.id.rcv_hot_comment_product)
    RecyclerView rcvHotCommentProduct;
    @BindView(R.id.tv_goto_hot_comment_products)
    TextView tvGotoHotCommentProducts;

    /**
     * A single params object, given margins in initView, is passed for every hot-word view added
     * by addHotWordView.
     */
    private ViewGroup.MarginLayoutParams hotWordParams;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Created only by showHotProducts when it receives a non-empty list; updateHotProducts relies
     * on it already existing.
     */
    private HotProductAdapter hotProductAdapter;


    /**
     * The three clickable views bound by the view binding share this handler, which switches on
     * the view id to open the scanner, clear history, or log an analytics event and open the full
     * hot product list.
     */
    @OnClick({R.id.iv_search_frag_barcode, R.id.rl_search_rcv_foot_clear_record, R.id.tv_goto_hot_comment_products})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_frag_barcode:
                presenter.openScanner();
                break;
            case R.id.rl_search_rcv_foot_clear_record:
                presenter.clearHistory();
                break;
            case R.id.tv_goto_hot_comment_products:
                Analytics.onEvent(this, "hot_product_list_show_all");
                startHotProductsActivity();
                break;
        }
    }

    private void startHotProductsActivity() {
        Intent intent = new Intent(getHostContext(), HotCommentProductsActivity.class);
        // Request code 12 gets no branch of its own in onActivityResult, only the refresh every
        // returning result gets.
        startActivityForResult(intent, 12);
    }

    /**
     * Builds the component, injects presenter and attaches this fragment as its view, so it has to
     * run before any code that uses presenter.
     */
    protected void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_search;
    }

    /**
     * Sets up the history list, the keyboard search key, the hot product grid and the one-time
     * guide tip.
     */
    protected void initView(Bundle savedInstanceState) {

        hotWordParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // i is 5dp and j is 4dp in pixels; setMargins takes left, top, right, bottom, so each hot
        // word gets 4dp at the sides and 5dp above and below.
        int i = DensityUtil.dp2px((float) 5);
        int j = DensityUtil.dp2px((float) 4);
        hotWordParams.setMargins(j, i, j, i);

        //实例化适配器
        historyAdapter = new SearchHistoryAdapter(getActivity(), presenter.getHistory(), new HistoryItemListener() {
            @Override
            public void onDeleteClick(int position, String info) {
                presenter.removeHistory(info);
            }

            @Override
            public void onItemClick(int position, String info) {
                // The keyword is read again from the presenter's history at the clicked position,
                // not from info, and placed in the box before search() is asked for.
                String keyword = presenter.getHistory().get(position);
                setKeyword(keyword);
                presenter.search();
            }
        });
        rcvHistory.setAdapter(historyAdapter);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvHistory.setNestedScrollingEnabled(false);

        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // Action 0 and key codes 23, 66 and 84 are the Android values of ACTION_DOWN,
                // DPAD_CENTER, ENTER and SEARCH, the keys SearchResultActivity matches by name;
                // only their key-down starts a search and is consumed, anything else returns false
                // so the edit box handles it.
                if (keyEvent.getAction() == 0) {
                    switch (keyCode) {
                        case 23:
                        case 66:
                        case 84:
                            presenter.search();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        rcvHotCommentProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcvHotCommentProduct.setNestedScrollingEnabled(false);

        //判断是否显示引导图
        boolean showtips = UserLocalStore.isSearchRead(getContext());
        // isSearchRead is false until the tip has been shown once, so the tip is scheduled only on
        // that first visit.
        if (!showtips) {
            // Waiting for a global layout pass gives the barcode icon a laid-out size and position
            // for the tip to centre on.
            ivSearchFragBarcode.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //加载引导图
                            GuideTipsManager.getInstance((ViewGroup) getActivity().getWindow().getDecorView()).showCenteredTip(ivSearchFragBarcode);
                            // Removing the listener on its first call stops the tip reappearing on
                            // every later layout pass, and storing the read flag makes future
                            // visits skip it.
                            ivSearchFragBarcode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            UserLocalStore.markSearchRead(getContext());
                        }
                    });
        }
    }

    /**
     * First load of history, hot words and hot products; later refreshes from onActivityResult and
     * onHiddenChanged pass true instead of false.
     */
    protected void loadData() {
        presenter.loadHistory();
        presenter.loadHotWords();
        presenter.refresh(false);
    }

    @Override
    public void showHotProducts(final List<Product> products) {
        // Null or an empty list hides the whole hot products section and returns without touching
        // any earlier adapter.
        if (products == null || products.size() == 0) {
            llHotCommentProducts.setVisibility(View.GONE);
            return;
        }
        llHotCommentProducts.setVisibility(View.VISIBLE);
        hotProductAdapter = new HotProductAdapter(products);
        hotProductAdapter.setLimit(4);
        hotProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap opens product details for that position with its id and picture under
                // request code 11, then logs an analytics event.
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductDetailsActivity.class);
                intent.putExtra("product_id", products.get(position).id);
                intent.putExtra("sharePictrue",products.get(position).pic_uri);
                SearchFragment.this.asFragment().startActivityForResult(intent, 11);
                Analytics.onEvent(SearchFragment.this, "hot_product_list_item");
            }
        });
        rcvHotCommentProduct.setAdapter(hotProductAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.log("resultCode = " + resultCode + ",requestCode = " + requestCode);
        // Only RESULT_OK with request code 500 reaches presenter.onResultOk(); codes 11 and 12
        // started here take the default branch, and every result, whatever its codes, ends in
        // refresh(true).
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 500:
                    presenter.onResultOk();
                    break;
                default:
                    break;
            }
        }
        Logger2.debug("onSearchResult");
        presenter.refresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment is paused.
        KeyboardUtils.hideSoftInput(etSearch, getContext());
    }


    @Override
    protected String getPageName() {
        return "发现";
    }

    @Override
    public void refreshHistory() {
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void addHotWordView(View heatWordView) {
        // Appended to the flow layout with the shared margin params built in initView.
        zFlowHotWord.addView(heatWordView, hotWordParams);
    }


    @Override
    public void setHistoryVisible(boolean visible) {
        // The history list, the lines above and below it and the clear-history row are always
        // shown or hidden together.
        if (visible) {
            vAboveList.setVisibility(View.VISIBLE);
            rlClearHistory.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            vAboveList.setVisibility(View.VISIBLE);
            rcvHistory.setVisibility(View.VISIBLE);
        } else {
            vAboveList.setVisibility(View.GONE);
            rlClearHistory.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            vAboveList.setVisibility(View.GONE);
            rcvHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHotWordsVisible(boolean visible) {
        if (visible) {
            llHotWordsContainer.setVisibility(View.VISIBLE);
        } else {
            llHotWordsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyHistoryRemoved(int pos) {
        // Animates one row's removal, so the adapter's list must already have lost that item or
        // later positions will be off by one.
        historyAdapter.notifyItemRemoved(pos);
    }

    @Override
    public ViewGroup getHotWordsContainer() {
        return llHotWordsContainer;
    }

    @Override
    public String getKeyword() {
        // Trimmed, so a box holding only spaces yields an empty string.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void clearKeyword() {
        etSearch.getText().clear();
    }

    @Override
    public void setKeyword(String word) {
        etSearch.setText(word);
    }

    @Override
    public void updateHotProducts(List<Product> products) {
        hotProductAdapter.setData(products);
        hotProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again: the page view is tracked and data
        // refreshed.
        if(!hidden){
            PageTracker.trackPage(this);
            presenter.refresh(true);
        }
    }

    @Override
    public String getPageTag() {
        return "search";
    }

    /**
     * The base hooks map to injection, view setup and loading; injection must come first because
     * the other two use presenter.
     */
    @Override
    protected void initView() {
        initInjector();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
