/*
 * Search results screen: an edit box prefilled from the "key" extra, a paged result list and an
 * empty-state view, all driven by an injected SearchResultPresenter. The result adapter is built
 * over the presenter's section lists and wrapped in a FooterRecyclerAdapter, and the presenter
 * reports changes back through the notify and setFooterState methods. Submitting from the keyboard
 * saves the keyword, reloads the sections and sets RESULT_OK, and scrolling to the end asks the
 * presenter for the next page.
 */
package com.lorbetro.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.adapter.search.SearchResultAdapter;
import com.lorbetro.androidlib.util.KeyboardUtils;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.empty.EmptyLayout;

/**
 * 全面搜索的activity
 */

public class SearchResultActivity extends LorbetroBaseActivity implements SearchResultView {

    @Inject SearchResultPresenter presenter;

    @BindView(R.id.acsr_etsearch)
    ClearEditText etSearch;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.recyler_view)
    RecyclerView recyclerView;

    private SearchResultAdapter adapter;
    /**
     * Wraps adapter; the RecyclerView, every notify call and every footer-state change go through
     * this wrapper rather than adapter.
     */
    FooterRecyclerAdapter footerAdapter;

    /**
     * The click goes to the base class first; the search button then asks the presenter to search.
     */
    @Override
    @OnClick({R.id.acsr_btnsearch})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.acsr_btnsearch:     //发起搜索
                presenter.search();

                break;
            default:
                break;
        }
    }

    public SearchResultActivity getActivityView() {
        return this;
    }

    @Override
    public Object getSelf() {
        return getActivityView();
    }

    /**
     * Injects and attaches the presenter, then builds the result adapter from the "key" extra and
     * the presenter's four section lists; it must run before initView(Bundle) attaches
     * footerAdapter.
     */
    protected void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
        adapter = new SearchResultAdapter(getIntent().getStringExtra("key"), presenter.getFirstSectionData(), presenter.getSecondSectionData(), presenter.getThirdSectionData(), presenter.getExtraSectionData());
        footerAdapter = new FooterRecyclerAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    protected void initView(Bundle savedInstanceState) {

        recyclerView.setAdapter(footerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置上次搜索的关键字
        etSearch.setText(getIntent().getStringExtra("key"));
        // Places the cursor after the prefilled keyword.
        etSearch.setSelection(etSearch.getText().length());


        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View v) {
                super.onLoadMore(v);

                //底部状态不为 2 且未在加载时，加载下一页
                if (FooterStateHelper.getState(footerAdapter) != 2 && !presenter.isLoadingMore()) {
                    // The footer is put in state 1 before the presenter starts the next page;
                    // later states arrive through setFooterState.
                    FooterStateHelper.setState(1, footerAdapter);
                    presenter.loadMore();
                }
            }
        });

        /**
         * 进行搜索
         */
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // An empty keyword does nothing, yet the key is still consumed because true is
                // returned for all three keys.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_SEARCH:
                            String keyword = getKeyword();
                            if (!TextUtils.isEmpty(keyword)) {
                                //保持关键字
                                presenter.saveKeyword(keyword);
                                //重新加载数据
                                loadData();
                                //设置的结果
                                setResult(RESULT_OK);
                                KeyboardUtils.hideSoftInput(etSearch, SearchResultActivity.this);
                            }
                            return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Presenter state is reset before the three sections reload, and the adapter's keyword is
     * taken from the current box text, which can differ from the "key" extra it was built with.
     */
    protected void loadData() {
        presenter.resetState();
        presenter.loadFirstSection();
        presenter.loadSecondSection();
        presenter.loadThirdSection();
        adapter.setKeyword(getKeyword());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter once the base class has handled destroy.
        presenter.detachView();
    }

    @Override
    protected String getPageName() {
        return "搜索结果";
    }

    @Override
    public void notifyFirstItemChanged() {
        // Refreshes only position 0 in footerAdapter; the next two methods do the same for
        // positions 1 and 2.
        footerAdapter.notifyItemChanged(0);
    }

    @Override
    public void notifyFooterChanged() {
        footerAdapter.notifyItemChanged(1);
    }

    @Override
    public void notifyEmptyChanged() {
        footerAdapter.notifyItemChanged(2);
    }

    @Override
    public String getKeyword() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void showEmptyState(boolean show) {
        // The retry action in the no-internet view reruns the whole loadData sequence.
        emptyLayout.showNoInternetView(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void setFooterState(int state) {
        FooterStateHelper.setState(state, footerAdapter);

        Logger2.log("Set State " + state);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so a RESULT_OK set by an earlier keyboard search is the
        // result the caller receives.
        KeyboardUtils.hideSoftInput(etSearch, this);
        finish();
    }

    /**
     * Hook order: injection here, view setup in initData, loading in initListeners; the latter two
     * use presenter and footerAdapter, so injection must come first.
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
