/*
 * Runs a search screen made of a ClearEditText query box, a flow layout of hot-word views and a
 * history RecyclerView, with decisions delegated to an ISearchPresenter created in initView.
 * initListeners clears the input and loads history, and the presenter then drives the screen
 * through SearchResultView calls such as addHeaderView, setHistoryVisible, showTitle and
 * notifyDataChanged. Enter, search or centre keys and taps on history entries lead to
 * loadSuggestions or search. The barcode icon calls refresh and the clear row calls clearHistory.
 * A RESULT_OK for request code 500 saves history.
 */
package com.lorbetro.ui.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.KeyboardUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.androidlib.widget.ZFlowLayout;
import com.lorbetro.listener.ResultListener;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.adapter.search.SearchHistoryAdapter;
import com.lorbetro.ui.fragment.contract.ISearchPresenter;
import com.lorbetro.ui.fragment.contract.SearchResultView;
import com.lorbetro.ui.widget.tips.GuideTipsManager;

public class SearchFragment extends LorbetroBaseFragment implements SearchResultView {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_hot_words_container)
    LinearLayout llHotWordsContainer;
    @BindView(R.id.zf_flowlayout_hotword)
    ZFlowLayout zFlowHotWord;
    @BindView(R.id.v_above_list)
    View vAboveList;
    @BindView(R.id.rcv_search_history)
    RecyclerView rcvHistory;
    @BindView(R.id.rl_clear_search_history)
    RelativeLayout rlClearHistory;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.iv_frag_search_barcode)
    ImageView ivSearchFragBarcode;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Shared margin params for each hot-word view added by addHeaderView; they are built in
     * initData, so addHeaderView relies on initData having run.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;

    @Override
    public void setTabIndex(int position) {
        historyAdapter.notifyItemRemoved(position);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tagLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 4 dp left and right and 5 dp top and bottom, converted to pixels for the
        // screen density by DensityUtil.
        int dp5 = DensityUtil.dpToPx(5.0F);
        int dp4 = DensityUtil.dpToPx(4.0F);
        tagLayoutParams.setMargins(dp4, dp5, dp4, dp5);
        // The adapter shares the presenter's history list. onComplete searches the given string,
        // while onError uses type as an index into that list, copies that entry into the box and
        // asks for suggestions.
        historyAdapter = new SearchHistoryAdapter(getActivity(), presenter.getHistory(), new ResultListener() {
            @Override
            public void onComplete(int type, String message) {
                presenter.search(message);
            }

            @Override
            public void onError(int type, String message) {
                String title = presenter.getHistory().get(type);
                showTitle(title);
                presenter.loadSuggestions();
            }
        });
        rcvHistory.setAdapter(historyAdapter);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvHistory.setNestedScrollingEnabled(false);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press triggers one loadSuggestions. Returning
                // true consumes the key so the edit text does not also process it, and other keys
                // return false to reach normal editing.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_SEARCH:
                            presenter.loadSuggestions();
                            return true;
                    }
                }
                return false;
            }
        });
        //初始化提示
        if (!UserLocalStore.isSearchRead(getContext())) {
            // The tip waits for a global layout pass so the barcode icon has its on-screen
            // position. The listener removes itself on the first pass and marks the tip read, so
            // later fragments skip it while isSearchRead returns true.
            ivSearchFragBarcode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    GuideTipsManager.getInstance((ViewGroup) getActivity().getWindow().getDecorView()).showCenteredTip(ivSearchFragBarcode);
                    ivSearchFragBarcode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    UserLocalStore.markSearchRead(getContext());
                }
            });
        }
    }

    @Override
    public void addHeaderView(View view) {
        // Hot-word views go into the flow layout, each with the shared margins.
        zFlowHotWord.addView(view, tagLayoutParams);
    }

    @Override
    public void setHistoryVisible(boolean visible) {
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
    public void showTitle(String title) {
        etSearch.setText(title);
    }

    @Override
    public void setLoading(boolean flag) {
        // true shows the hot-word container; false hides it with GONE, so it takes no space.
        if (flag) {
            llHotWordsContainer.setVisibility(View.VISIBLE);
        } else {
            llHotWordsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in initView; initData reads the history through it, so initView must run first.
     */
    ISearchPresenter presenter;

    @Override
    protected void initView() {
        presenter = new SearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_search;
    }

    @Override
    protected void initListeners() {
        presenter.clearInput();
        presenter.loadHistory();
    }

    @Override
    public void notifyDataChanged() {
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public ViewGroup getContainer() {
        return llHotWordsContainer;
    }


    @Override
    public String getTitle() {
        // The text is trimmed, so "  red  " yields "red" and a blank box yields an empty string.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void clearResults() {
        etSearch.getText().clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug("resultCode = " + resultCode + ",requestCode = " + requestCode);
        // Only RESULT_OK with request code 500 saves history; other request codes and cancelled
        // results are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 500:
                    presenter.saveHistory();
                    break;
            }
        }
    }


    /**
     * SearchFragment_ViewBinding attaches the click listeners for both ids and forwards them to
     * this method.
     */
    @OnClick({R.id.iv_frag_search_barcode, R.id.rl_clear_search_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_frag_search_barcode:
                presenter.refresh();
                break;
            case R.id.rl_clear_search_history:
                presenter.clearHistory();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The soft keyboard for the query box is hidden when the fragment pauses, so it does not
        // stay open over the next screen.
        KeyboardUtil.hideSoftInput(etSearch, getContext());
    }
}
