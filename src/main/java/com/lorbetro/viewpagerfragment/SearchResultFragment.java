/*
 * Shows search results for one keyword across three pages (goods, keping and kewen), switched by
 * header labels, with a search box that reruns the search on all three pages at once. The starting
 * keyword arrives in the arguments under key; it fills the box and seeds an in-memory history
 * list. Each new search moves its keyword to the front of that list. On Back the first five
 * history entries are returned to the calling activity as its result, and the activity is
 * finished. onClick and onPageSelected keep page selection and the label highlights in step.
 */
package com.lorbetro.viewpagerfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.lorbetro.bean.User;
import com.lorbetro.fragment.SearchGoodsFragment;
import com.lorbetro.fragment.SearchKePingFragment;
import com.lorbetro.fragment.SearchKeWenFragment;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.EmojiFilter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseViewPagerFragment {

    private ImageView ivBack;
    private ImageView ivSearch;
    private EditText etSearch;

    private TextView tvGoods;
    private TextView tvKePing;
    private TextView tvKeWen;


    /**
     * Holds the most recent keyword first; it is rebuilt in afterSetupAdapter and returned on
     * Back.
     */
    private List<String> histories;
    private User mUser;

    /**
     * Child page fragments, looked up on the first search and cached afterwards.
     */
    private SearchGoodsFragment goods;
    private SearchKePingFragment keping;
    private SearchKeWenFragment kewen;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.search_viewpager_result);
        adapter.addTab(titles[0], getString(R.string.goods),
                SearchGoodsFragment.class, getGoodsBundle());

        adapter.addTab(titles[1], getString(R.string.keping),
                SearchKePingFragment.class, getKePingBundle());

        adapter.addTab(titles[2], getString(R.string.kewen),
                SearchKeWenFragment.class, getKeWenBundle());
    }

    @Override
    protected void afterSetupAdapter() {
        // Resets the history to just the keyword passed in, or to empty when that keyword is
        // empty. handleSearch and onBackPressed rely on this having run, because they use
        // histories without a null check.
        if (histories == null) {
            histories = new ArrayList<>();
        }
        histories.clear();

        String key = getArguments().getString("key");
        if (!StringUtils.isEmpty(key)) {
            histories.add(key);
        }
    }

    private void fillEditText() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String key = bundle.getString("key");
            etSearch.setText(key);
        }
    }


    private Bundle getBundle() {
        Bundle args = getArguments();
        if (args == null) {
            args = null;
        }
        return args;
    }

    /**
     * 添加 page 参数
     */
    private Bundle getGoodsBundle() {
        // Adds the page name to the fragment's own arguments Bundle and returns it; with no
        // arguments it returns null.
        Bundle args = getArguments();
        if (args != null) {
            args.putString("page", "goods");
        } else {
            args = null;
        }
        return args;
    }

    private Bundle getKeWenBundle() {
        Bundle args = getArguments();
        if (args != null) {
            args.putString("page", "kewen");
        } else {
            args = null;
        }
        return args;
    }

    private Bundle getKePingBundle() {
        Bundle args = getArguments();
        if (args != null) {
            args.putString("page", "keping");
        } else {
            args = null;
        }
        return args;
    }


    @Override
    protected void initOtherViews(View view) {

        tvGoods = (TextView) view.findViewById(R.id.tv_goods);
        tvKePing = (TextView) view.findViewById(R.id.tv_keping);
        tvKeWen = (TextView) view.findViewById(R.id.tv_kewen);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        etSearch = (EditText) view.findViewById(R.id.et_search);

        tvGoods.setOnClickListener(this);
        tvKeWen.setOnClickListener(this);
        tvKePing.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Emoji input is filtered out and the keyword is capped at 48 characters.
        etSearch.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(48)});

        initTextSelected();
        fillEditText();

        // The cursor stays hidden until the box is tapped, which onClick handles by showing it.
        etSearch.setCursorVisible(false);
        etSearch.setOnClickListener(this);
    }

    /**
     * 上面文字选中改变
     */
    private void initTextSelected() {
        tvGoods.setSelected(true);
        tvKePing.setSelected(false);
        tvKeWen.setSelected(false);
    }


    @Override
    protected void setScreenPageLimit() {
        // A limit of 2 keeps all three pages alive from any position, so search can reach each
        // page fragment.
        mViewPager.setOffscreenPageLimit(2);
    }


    @Override
    protected void initSetups() {
        setUseTabStrip(false);
        super.initSetups();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }


    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 2 leave the labels unchanged.
        switch (position) {
            case 0:
                tvGoods.setSelected(true);
                tvKePing.setSelected(false);
                tvKeWen.setSelected(false);
                break;
            case 1:
                tvGoods.setSelected(false);
                tvKePing.setSelected(true);
                tvKeWen.setSelected(false);
                break;
            case 2:
                tvGoods.setSelected(false);
                tvKePing.setSelected(false);
                tvKeWen.setSelected(true);

                break;
        }
    }

    /**
     * 搜索
     */
    private void search(String keywords) {


        // Assumes the child fragment manager lists the three pages at indices 0, 1 and 2 in tab
        // order, which matches the order in which onSetupTabAdapter adds them.
        if (goods == null)
            goods = (SearchGoodsFragment) getChildFragmentManager().getFragments().get(0);
        if (keping == null)
            keping = (SearchKePingFragment) getChildFragmentManager().getFragments().get(1);
        if (kewen == null)
            kewen = (SearchKeWenFragment) getChildFragmentManager().getFragments().get(2);

        // Every page is searched, not just the visible one, so switching pages shows results for
        // the same keyword.
        goods.search(keywords);
        keping.search(keywords);
        kewen.search(keywords);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_goods:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_keping:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.tv_kewen:
                mViewPager.setCurrentItem(2, true);
                break;
            case R.id.iv_search:
                handleSearch();
                break;
            case R.id.et_search:
                etSearch.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * 搜索
     */
    private void handleSearch() {
        // Stops with a toast when the trimmed text is empty or there is no network.
        if (!prepareForSearch()) {
            return;
        }
        String key = etSearch.getText().toString().trim();
        search(key);
        // Returns to the goods page after each search.
        mViewPager.setCurrentItem(0, true);

        TDevice.hideSoftKeyboardByForce(etSearch);
        // Removing an existing copy first keeps each keyword only once; for example, history [b,
        // a] followed by a new search for a gives [a, b].
        if (histories.contains(key)) {
            histories.remove(key);
        }
        histories.add(0, key);
    }


    private boolean prepareForSearch() {
        String key = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(key)) {
            AppContext.showToast("搜索内容不能为空");
            return false;
        }
        if (!TDevice.hasInternet()) {
            AppContext.showToast(R.string.tip_no_internet);
            return false;
        }

        return true;
    }


    @Override
    public boolean onBackPressed() {
        Bundle bundle = new Bundle();

        ArrayList<String> temp = new ArrayList<>();
        // Copies at most the first five entries; for example, seven entries yield the five most
        // recent, and three entries yield all three.
        for (int i = 0; i < 5; i++) {
            if (i < histories.size()) {
                temp.add(histories.get(i));
            } else {
                break;
            }
        }
        // The list is nested in a Bundle under history, and that Bundle goes into the result
        // intent under bundle.
        bundle.putStringArrayList("history", temp);
        Intent intent = new Intent();
        intent.putExtra("bundle", bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        // Returns true to report that Back was handled here.
        return true;
    }

}
