/*
 * Shows a paged list of product levels for one brand id taken from the fragment arguments, with
 * pull-to-refresh and load-more when the list is scrolled to its footer. initView wires views and
 * listeners and requests the first page; requestData sends page number and page size through
 * HttpApi, mHandler passes the response body to a ParserTask, and its result is deduplicated and
 * merged into the LevelAdapter by executeOnLoadDataSuccess. Every path ends in
 * executeOnLoadFinish, which resets mState to 0 and re-enables pull-to-refresh. mState and
 * mCurrentPage are shared by the refresh, retry and scroll paths: a refresh or retry restarts at
 * the first page, while load-more sets mState to 2 and advances the page, which a failure rolls
 * back. Tapping a row opens the product detail and stores its pid in shared preferences.
 */
package com.lorbetro.fragment;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.LevelAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.ProductLevel;
import com.lorbetro.bean.ProductLevelList;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 单一品牌列表
 */
public class SingleBrandListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    protected static final String TAG = SingleBrandListFragment.class
            .getSimpleName();

    private static final String CACHE_KEY_PREFIX = "single_brand_list";

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.iv_youpin)
    ImageView ivYouPin;
	@InjectView(R.id.error_layout) EmptyLayout mErrorLayout;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Brand id from the "bid" argument; sent with every page request.
     */
    private int bid;
    private int cid;
    private LevelAdapter mAdapter;

    /**
     * A value other than -1 is applied as the error type at the end of initView, overriding
     * whatever type was set before it.
     */
    protected int mStoreEmptyState = -1;

    /**
     * At most one parse runs at a time; executeParserTask cancels the previous one first.
     */
    private ParserTask mParserTask;

    /**
     * Page index sent to the server: reset to getStartCurrentPage() on refresh or retry, raised by
     * one on load-more, and lowered again when a load-more fails.
     */
    private int mCurrentPage = 0;

    private boolean isVisible;

    @InjectView(R.id.fragment_ptr_frame)
    PtrFrameLayout ptr;

    private int rank_ids, better_rank_id;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fields must be bound before initView, which uses all of them.
        ButterKnife.inject(this, view);
        initView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        View root = inflater.inflate(getLayoutId(), container, false);
        return root;
    }

    @Override
    public void onClick(View v) {
        // ivYouPin also routes here but falls to default, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {

        Bundle data = getArguments();

        // Requires arguments to be set; a missing "bid" reads as 0 and that brand id is requested.
        bid = data.getInt("bid");
        String name = data.getString("name");
        tvTitle.setText(name);

        // ptr must be configured before the first request, because finishing a load calls
        // refreshComplete on it.
        initPtr();

        mListView.setDividerHeight(2);
        ivBack.setOnClickListener(this);
        ivYouPin.setOnClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error layout retries from the first page as a refresh (mState 1).
                mCurrentPage = getStartCurrentPage();
                mState = 1;
                mErrorLayout.setErrorType(2);
                requestData(true);
            }
        });

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        mErrorLayout.setErrorType(2);
        // mAdapter is kept on the fragment, so when the view is recreated the loaded data is shown
        // again without a new request.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);
        } else {
            mAdapter = new LevelAdapter(getContext());

            mListView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(2);
                mState = 0;
                requestData(false);
            } else {
                mErrorLayout.setErrorType(4);
            }
        }

        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }
    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected int getStartCurrentPage() {
        return 0;
    }

    /**
     * With a network the result arrives later through mHandler; the flag is not read here.
     */
    private void requestData(boolean clearReadState) {
        if (TDevice.hasInternet()) {
            sendRequestData();

        } else {
            // Without a network nothing is sent; the error layout changes only when the adapter
            // holds no items.
            if (mAdapter.getData().isEmpty()) {
                mErrorLayout.setErrorType(1);
            }
            // Also ends the load, so pull-to-refresh is re-enabled and a failed load-more page is
            // rolled back.
            executeOnLoadFail();
        }
    }

    private void sendRequestData() {

        // Example: first request sends page "0" with size "8".
        HttpApi.getSingleBrandLevel(bid,String.valueOf(mCurrentPage),String.valueOf(getCustomePageSize()),mHandler);

    }

    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {


        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Any success status reaches the parser; ret_code in the body decides whether items
            // are used.
            executeParserTask(bytes);
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToastShort("无法连接到服务器");
            executeOnLoadFail();
        }
    };

    private void executeParserTask(byte[] data) {
        // Cancelling first keeps an older, slower response from being applied after a newer one.
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    /**
     * Parses on a background thread and applies the result on the UI thread in onPostExecute.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private byte[] responseData;
        private boolean parserError;
        private List<ProductLevel> list;

        public ParserTask(byte[] data) {
            this.responseData = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ListEntity<ProductLevel> data = parseList(new ByteArrayInputStream(
                        responseData));
                list = data.getList();
            } catch (Exception e) {
                // Any parse failure, including a malformed body, is reported as a read error
                // rather than crashing.
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                AppContext.showToastShort("读取数据出错");
                executeOnLoadFail();
            } else {
                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }
        }
    }

    /**
     * Only a load-more (mState 2) advanced the page, so only it is undone. Example: loading page 1
     * fails, mCurrentPage goes back to 0, and the next scroll to the footer asks for page 1 again.
     */
    private void executeOnLoadFail() {
        if (mState == 2) {
            mCurrentPage--;
        }
        executeOnLoadFinish();
    }

    private void executeOnLoadFinish() {
        mState = 0;
        setRefreshLoadedState();
    }

    /**
     * 加载时禁用下拉刷新
     */
    public void setRefreshLoadingState() {
        if (ptr != null) {
            ptr.setEnabled(false);
        }
    }

    /**
     * refreshComplete closes the pull header after a refresh; re-enabling lets the user pull
     * again.
     */
    private void setRefreshLoadedState() {
        if (ptr != null) {
            ptr.setEnabled(true);
            ptr.refreshComplete();
        }
    }


    private void executeOnLoadDataSuccess(List<ProductLevel> data) {
        if (data == null) {
            data = new ArrayList<ProductLevel>();
        }

        mErrorLayout.setErrorType(4);

        // A first-page result replaces the list instead of appending.
        if (mCurrentPage == getStartCurrentPage())
            mAdapter.clear();

        // 需要进行排重操作
        for (int i = 0; i < data.size(); i++) {
            if (customeCompareTo(mAdapter.getData(), data.get(i))) {
                data.remove(i);
                i--;
            }
        }

        int adapterState = 0;

        // Example with page size 8: nothing in adapter and page → state 0; 5 items on the first
        // page → 2; 8 items → 1. On later pages only an empty page gives 2, so a short later page
        // still allows another load-more.
        if ((mAdapter.getCount() + data.size()) == 0) {
            adapterState = 0;
        } else if (data.size() == 0
                || (data.size() < getCustomePageSize() && mCurrentPage == getStartCurrentPage())) {
            // 如果新集合小于每页数量，说明没有更多数据了
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;

        }
        mAdapter.setState(adapterState);
        mAdapter.addData(data);
        // 只剩底部栏时，判断是否显示无数据视图
        if (mAdapter.getCount() == 1) {

            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
            } else {
                // Subclasses that return false from needShowEmptyNoData keep the list visible with
                // adapter state 0 instead of the empty view.
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }

            showOtherSolution();
        }
    }


    /**
     * 按 pid 判断实体是否已在列表中，非 ProductLevel 的实体视为重复
     */
    protected boolean customeCompareTo(List<? extends Entity> data,
                                       Entity enity) {
        // A null entity fails the instanceof test as well, so it too counts as a duplicate and is
        // dropped. Adapter items are cast to ProductLevel and matched by pid with a linear scan.
        int size = data.size();

        ProductLevel level = null;
        if (enity instanceof ProductLevel) {
            level = (ProductLevel) enity;
        }

        if (level == null) {
            return true;
        }

        if (enity != null) {
            for (int i = 0; i < size; i++) {
                if (level.getPid() == ((ProductLevel) data.get(i)).getPid()) {
                    return true;
                }
            }
        }

        return false;
    }

    protected void showOtherSolution() {

    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    /**
     * Reads the whole stream into a string; only ret_code 0 with a non-empty data array sets the
     * list, otherwise an empty ProductLevelList is returned. Exceptions from JsonUtils reach
     * doInBackground and set parserError.
     */
    protected ListEntity<ProductLevel> parseList(InputStream is) throws Exception {
        ProductLevelList list = new ProductLevelList();
        String result = StringUtils.inputStream2String(is);
        if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
            String data = JsonUtils.getStringFromJson(result, "data");
            List<ProductLevel> temp = JsonUtils.toListBean(data, ProductLevel.class);
            if (temp != null && temp.size() != 0) {
                list.setList(temp);
            }
        }
        return list;
    }

    /**
     * Used both as the requested size and as the threshold for deciding the first page was the
     * last.
     */
    private int getCustomePageSize() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_brand;

    }


    private void initPtr() {

        // The header is both the header view and a UI handler, so it follows the pull distance and
        // refresh state of ptr.
        final MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = new int[]{-65536, -16776961, -256, -16711936};
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(ptr);

        // The header stays at least 1000 ms while loading and takes 1500 ms to close.
        ptr.setLoadingMinTime(1000);
        ptr.setHeaderView(header);
        ptr.setDurationToCloseHeader(1500);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets the page but leaves mState as it is, unlike the error-layout
                // retry, which sets it to 1.
                mCurrentPage = getStartCurrentPage();
                requestData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 刷新或加载更多时不能下拉刷新
                return mState != 1 && mState != 2 && PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 请求加载数据的状态
        if (mAdapter == null || mAdapter.getCount() == 0 || mState == 1
                || mState == 2)
            return;

        boolean scrollEnd = false;
        try {
            // If the footer is not in the list or the lookup throws, the list is treated as not
            // scrolled to the end.
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        if (mState == 0 && scrollEnd) {

            // Only adapter states 1 and 5 allow another page; the page is raised before the
            // request and lowered again by executeOnLoadFail if it fails.
            if (mAdapter.getState() == 1
                    || mAdapter.getState() == 5) {
                mCurrentPage++;
                mState = 2;
                requestData(false);
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer sits one row past the last data item, so its position equals the data size.
        if (position == mAdapter.getData().size())
            // 底部栏被点击，直接返回
            return;
        UIHelper.showProductDetailActivity(getActivity(), mAdapter.getData().get(position).getRid());

        // Mode 0 opens the file privately; commit writes synchronously on the UI thread before the
        // click handler returns.
        SharedPreferences pidsharedata = getActivity().getSharedPreferences("mypiddata", 0);
        SharedPreferences.Editor sharedata = pidsharedata.edit();
        sharedata.putInt("mypid", mAdapter.getData().get(position).getPid());
        sharedata.commit();
    }

}
