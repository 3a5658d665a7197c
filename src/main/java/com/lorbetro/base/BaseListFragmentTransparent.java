/*
 * Provides a pull-to-refresh, paged list fragment whose subclasses supply the adapter, the
 * request, parsing, cache conversion and the cache key prefix. requestData sends each load either
 * to a disk-cache read (CacheTask) or to sendRequestData. Network bytes arrive in mHandler and go
 * to ParserTask, which parses off the main thread, saves a cache copy and falls back to the cache
 * on failure. Every path ends in executeOnLoadDataSuccess or executeOnLoadDataError, then
 * executeOnLoadFinish resets mState to 0. mState is 1 during a refresh and 2 during a next-page
 * load, and together with mCurrentPage it is shared by the pull handler, scroll paging and the
 * load callbacks.
 */
package com.lorbetro.base;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.cache.CacheManager;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public abstract class BaseListFragmentTransparent<T extends Entity> extends BaseFragment
        implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {

    /**
     * At most one cache read is tracked: readCacheData cancels the previous one before starting
     * another, and onDestroy cancels it.
     */
    private AsyncTask<String, Void, ListEntity<T>> mCacheTask;
    /**
     * Same single-task rule as mCacheTask: executeParserTask cancels any running parse first.
     */
    private BaseListFragmentTransparent<T>.ParserTask mParserTask;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private View rootView;
    private boolean hasPartView;
    private boolean isVisible;

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";

    /**
     * Used by getCustomePageSize to decide whether the first page is also the last; it is static
     * and non-final, so a change reaches every subclass.
     */
    protected static int PAGE_SIZE = 15;

    /**
     * Stays -1 without arguments; with arguments onCreate sets it to the BUNDLE_KEY_CATALOG value,
     * or 0 if that key is absent.
     */
    protected int mCatalog = -1;

    protected String headString;

    /**
     * Page being loaded; reset to getStartCurrentPage() on refresh and retry, incremented by
     * scroll paging, and part of the cache key.
     */
    protected int mCurrentPage = 0;
    protected com.lorbetro.bean.Result mResult;
    protected ListBaseAdapter<T> mAdapter;

    @InjectView(R.id.listview)
    protected ListView mListView;
    @InjectView(R.id.headView)
    protected RelativeLayout mHeadLayout;
    @InjectView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @InjectView(R.id.fragment_ptr_frame)
    protected PtrFrameLayout ptr;

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBytes) {
            // The refresh time is recorded only for the start page with auto-refresh enabled, so
            // onTimeRefresh measures from the last full reload.
            if (mCurrentPage == getStartCurrentPage() && needAutoRefresh()) {
                AppContext.putToLastRefreshTime(getCacheKey(), StringUtils.getCurTimeStr());
            }
            // A detached fragment skips parsing, because the result would be applied to views that
            // no longer exist.
            if (isAdded()) {
                if (mState == 1) {
                    onRefreshNetworkSuccess();
                }
                executeParserTask(responseBytes);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBytes, Throwable error) {
            if (isAdded()) {
                // On network failure the cached copy of the current page is shown; CacheTask
                // reports an error if there is none.
                readCacheData(getCacheKey());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because the header toggle and initView dereference the injected
        // views.
        ButterKnife.inject(this, view);
        if (isHasPartView()) {
            mHeadLayout.setVisibility(View.VISIBLE);
            inject(mHeadLayout);
        } else {
            mHeadLayout.setVisibility(View.GONE);
        }
        isPrepared = true;
        initView(view);
        mHasLoadedOnce = true;
        initOtherSetup();
    }

    protected void initOtherSetup() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCatalog = bundle
                    .getInt(BaseListFragmentTransparent.BUNDLE_KEY_CATALOG, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview_transparent;
    }

    protected void inject(RelativeLayout headerLayout) {

    }

    public boolean isHasPartView() {
        return hasPartView;
    }

    public void setHasPartView(boolean hasPartView) {
        this.hasPartView = hasPartView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Passes visibility changes on to the onVisible and onInVisible hooks.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    protected void onVisible() {

    }

    protected void onInVisible() {

    }


    public boolean isNeedHideFooterView() {
        return true;
    }

    public void setNeedHideFooterView(boolean needHideFooterView) {
        this.needHideFooterView = needHideFooterView;
    }

    private boolean needHideFooterView;

    protected void beforeInitView() {

    }

    protected void afterInitView() {

    }

    @Override
    public void initView(View view) {
        beforeInitView();
        // The start page is set before the load decision below, because requestData and
        // getCacheKey both read mCurrentPage.
        mCurrentPage = getStartCurrentPage();
        initListViewDivider();
        initPtr();
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        // Tapping the error layout restarts at the start page as a forced refresh, so
        // isReadCacheData uses the cache there only when offline.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = getStartCurrentPage();
                mState = 1;
                mErrorLayout.setErrorType(2);
                requestData(true);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        mErrorLayout.setErrorType(2);

        // An adapter that outlived an earlier view is reattached with its rows and no request;
        // only a newly created adapter triggers the first load.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            //父层通过实现此方法来控制
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(2);
                mState = 0;
                // The first load is not forced, so an existing start-page cache is read instead of
                // the network.
                requestData(false);
            } else {
                mErrorLayout.setErrorType(4);
            }
        }
        afterInitView();
    }

    /**
     * 初始化分割线
     */
    protected void initListViewDivider() {
    }

    protected String getHeaderString() {
        return headString;
    }

    protected void setHeaderString(String headerString) {
        this.headString = headerString;
    }


    /**
     * Ignored while a refresh runs; otherwise it scrolls to the top and disables the pull frame
     * until executeOnLoadFinish re-enables it. It then reloads the start page, skipping the
     * start-page cache unless offline.
     */
    public void onRefresh() {
        if (mState != 1) {
            mListView.setSelection(0);
            setRefreshLoadingState();
            mCurrentPage = getStartCurrentPage();
            mState = 1;
            requestData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ptr.autoRefresh leads through onRefreshBegin to onRefresh, so a stale list reloads on
        // return to the screen.
        if (onTimeRefresh()) {
            ptr.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        mHasLoadedOnce = false;
        ImageLoaderHelper.clearMemoryCache();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelled AsyncTasks get onCancelled instead of onPostExecute, so no result is applied
        // after destruction.
        cancelParserTask();
        cancelReadCacheTask();
        super.onDestroy();
    }

    private void initPtr() {
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(new int[]{Color.RED, Color.BLUE, Color.YELLOW, Color.GREEN});
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, natural
        // height.
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(-1, -2);
        header.setLayoutParams(lp);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(ptr);
        ptr.setLoadingMinTime(1000);
        ptr.setHeaderView(header);
        ptr.setDurationToCloseHeader(1500);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BaseListFragmentTransparent.this.onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull starts only when no refresh or page load is running and the list is
                // scrolled to its top.
                return (mState != 2 && mState != 1) &&
                        PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    /**
     * Chooses the data source for the current page: the cache when isReadCacheData allows it,
     * otherwise the subclass's network request.
     */
    protected void requestData(boolean refresh) {
        String key = getCacheKey();
        if (isReadCacheData(refresh)) {
            readCacheData(key);
        } else {
            sendRequestData();
        }
    }


    // 起线程读取Cache
    protected void readCacheData(String cacheKey) {
        cancelReadCacheTask();
        mCacheTask = new CacheTask(getActivity()).execute(cacheKey);
    }

    private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    protected void sendRequestData() {

    }

    protected boolean isReadCacheData(boolean refresh) {
        String key = getCacheKey();
        // Examples: offline always reads the cache. Online on the start page with a cache and no
        // forced refresh reads the cache. Online on page 3 reads the cache only if it exists and
        // CacheManager does not mark it failed. Every other case goes to the network.
        return !TDevice.hasInternet()// 没网
                || (CacheManager.isExistDataCache(getActivity(), key) && !refresh && mCurrentPage == getStartCurrentPage())// 有缓存
                // 不是第一页
                || (CacheManager.isExistDataCache(getActivity(), key)
                && !CacheManager.isCacheDataFailure(getActivity(), key) && mCurrentPage != getStartCurrentPage());
    }


    /**
     * Reads the serialized object stored under the given key and converts it with readList. It
     * holds the Context weakly so a pending read does not keep the Activity alive.
     */
    private class CacheTask extends
            AsyncTask<String, Void, ListEntity<T>> {
        private final WeakReference<Context> mContext;

        private CacheTask(Context context) {
            mContext = new WeakReference<Context>(context);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected ListEntity<T> doInBackground(String... params) {
            Serializable seri = CacheManager.readObject(mContext.get(),
                    params[0]);
            if (seri == null) {
                return null;
            } else {
                return readList(seri);
            }
        }

        @Override
        protected void onPostExecute(ListEntity<T> list) {
            super.onPostExecute(list);
            if (list != null) {
                //更新
                executeOnLoadDataSuccess(list.getList());
            } else {
                // A missing cache entry or a null from readList is reported as an error; the
                // finish step below runs either way, re-enabling pull and resetting mState.
                executeOnLoadDataError(null);
            }
            executeOnLoadFinish();
        }
    }

    private boolean onTimeRefresh() {
        String lastRefreshTime = AppContext.getLastRefreshTime(getCacheKey());
        String currTime = StringUtils.getCurTimeStr();
        // getAutoRefreshTime defaults to 12*60*60 = 43200. Auto-refresh fires when this difference
        // exceeds that value and needAutoRefresh is true.
        long l = StringUtils.calDateDifferent(lastRefreshTime, currTime);
        return needAutoRefresh() && l > getAutoRefreshTime();
    }

    /**
     * 默认自动刷新的时间间隔
     */
    protected long getAutoRefreshTime() {
        return 12 * 60 * 60;
    }

    protected String getCacheKey() {
        // With prefix "news" on page 2 the key is "news_2", so every page is cached and timed
        // separately.
        return new StringBuilder(getCacheKeyPrefix()).append("_").append(mCurrentPage).toString();
    }

    protected String getCacheKeyPrefix() {
        return null;
    }

    /**
     * 是否在创建View时请求数据
     */

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging is considered only when the list has rows and no refresh or page load is running.
        if (mAdapter == null || mAdapter.getCount() == 0 || mState == 2 || mState == 1) {
            return;
        }
        boolean scrollEnd = false;
        try {
            // The end is reached when the adapter's footer is the last visible row;
            // getPositionForView can throw for a detached footer, which counts as not at the end.
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        if (mState == 0 && scrollEnd) {
            // Adapter state 1 moves to the next page; state 0 or 5 requests the same page again.
            if (mAdapter.getState() == 1) {
                // The page is incremented before requestData, so the cache check and the request
                // both use the new page.
                mCurrentPage++;
                mState = 2;
                requestData(false);
                mAdapter.setFooterViewLoading();
            } else if (mAdapter.getState() == 0
                    || mAdapter.getState() == 5) {
                mState = 2;
                requestData(false);
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Parses response bytes in the background; doInBackground only stores the outcome, and
     * onPostExecute applies it on the main thread.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private byte[] responseData;
        private boolean parserError;
        private List<T> list;

        public ParserTask(byte[] data) {
            this.responseData = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ListEntity<T> data = parseList(new ByteArrayInputStream(
                        responseData));
                // 保存缓存
                if (needUseCache()) {
                    // The parsed result is saved under the current page's key by a separate task,
                    // so parsing does not wait on disk writes.
                    new SaveCacheTask(getActivity(), data, getCacheKey())
                            .execute();
                }
                // A null from parseList (the default) fails here and lands in the catch block,
                // like any other parse error.
                list = data.getList();

            } catch (Exception e) {    //treat as an error
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                if (needUseCache()) {// 解析失败时读取缓存
                    // The cache read finishes the load itself through CacheTask.onPostExecute, so
                    // no finish call is made here.
                    readCacheData(getCacheKey());
                } else {
                    executeOnLoadDataError(null);
                    executeOnLoadFinish();
                }
            } else {

                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }
        }
    }

    private class SaveCacheTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> mContext;
        private Serializable seri;
        private String key;

        private SaveCacheTask(Context context, Serializable seri, String key) {
            mContext = new WeakReference<Context>(context);
            this.seri = seri;
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            CacheManager.saveObject(mContext.get(), seri, key);
            return null;
        }
    }

    protected void onRefreshNetworkSuccess() {

    }

    protected void executeParserTask(byte[] data) {
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    protected boolean needUseCache() {
        return true;
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    protected ListEntity<T> parseList(InputStream is) throws Exception {
        return null;
    }

    protected boolean needAutoRefresh() {
        return false;
    }

    protected ListEntity<T> readList(Serializable seri) {
        return null;
    }

    protected int changeAdapterState() {
        return 2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

    }

    /**
     * Merges a loaded page into the adapter and sets the adapter state the scroll logic uses for
     * paging.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        if (data == null) {
            data = new ArrayList<T>();
        }
        mErrorLayout.setErrorType(4);
        // Only a non-empty start page replaces the rows, so an empty refresh keeps what is shown.
        if (mCurrentPage == getStartCurrentPage() && data.size() != 0) {
            mAdapter.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            // Drops incoming items that customeCompareTo finds already present; i-- re-checks the
            // element that shifted into slot i.
            if (customeCompareTo(mAdapter.getData(), data.get(i))) {
                data.remove(i);
                i--;
            }
        }
        int adapterState;
        // With PAGE_SIZE 15: nothing anywhere gives 0. An empty page, or 10 rows on the start
        // page, gives 2 (no more pages). 15 rows, or any non-empty later page, gives 1, which lets
        // scrolling fetch the next page.
        if ((mAdapter.getCount() + data.size()) == 0) {
            adapterState = 0;
        } else if (data.size() == 0
                || (data.size() < getCustomePageSize() && mCurrentPage == getStartCurrentPage())) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(data);
        // 判断等于是因为最后有一项是listview的状态项
        if (mAdapter.getCount() == 1) {
            // needShowEmptyNoData chooses between the full-screen empty layout and an adapter
            // reset to state 0.
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
                showEmptyErrorText();
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
        showOtherSolution();
    }

    protected void showEmptyErrorText() {

    }

    protected void executeOnLoadFinish() {
        setRefreshLoadedState();
        mState = 0;
    }

    protected void showOtherSolution() {

    }

    public void setRefreshLoadingState() {
        if (ptr != null) {
            ptr.setEnabled(false);
        }
    }

    private void setRefreshLoadedState() {
        if (ptr != null) {
            ptr.setEnabled(true);
            ptr.refreshComplete();
        }
    }

    /**
     * On the start page with no cache the whole list is replaced by the error layout. Otherwise
     * the rows stay and adapter state 5 makes the next scroll to the footer retry the same page.
     */
    protected void executeOnLoadDataError(String error) {
        if (mCurrentPage == getStartCurrentPage()
                && !CacheManager.isExistDataCache(getActivity(), getCacheKey())) {
            mErrorLayout.setErrorType(1);
        } else {
            mErrorLayout.setErrorType(4);
            mAdapter.setState(5);
            mAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 可自行标记对象，复写以避免重复项
     */
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        return false;
    }

    protected int getCustomePageSize() {
        return PAGE_SIZE;
    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    /**
     * 将已读消息放入preferences
     *
     * @param view              当前View
     * @param prefFileName      保存的文件名
     * @param urlOrIdWithPrefix 保存到对应文件中的key
     */
    protected void saveToReadedList(View view, String prefFileName,
                                    String urlOrIdWithPrefix) {
        // Records the entry as read by storing "true" under urlOrIdWithPrefix in the prefFileName
        // preferences.
        AppContext.putReadedPostList(prefFileName, urlOrIdWithPrefix, "true");
    }
}
