/*
 * Base fragment for paged, pull-to-refresh list screens over Entity subclasses: it binds the list,
 * header, error layout and refresh frame, asks subclasses for an adapter, and loads page after
 * page as the user pulls down or scrolls to the footer. A request goes through requestData to
 * sendRequestData, and the reply lands in mHandler. A success is parsed on a background thread by
 * ParserTask via parseList, then merged into the adapter by executeOnLoadDataSuccess; a failure
 * goes to readCacheData or executeOnLoadDataError. The shared fields mState and mCurrentPage gate
 * all of this: a refresh sets mState 1 and resets the page, a load-more sets it to 2 and may
 * advance the page, and executeOnLoadFinish sets it back to 0, which lets pull and scroll loading
 * start again. Subclasses override the hooks that return null, false or nothing to supply the
 * request, the parser, the cache key prefix and any header view.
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
import com.lorbetro.ui.empty.MyEmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.JsonUtils;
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

/**
 * 列表页面基类 使用泛型提高代码复用 适配各种情况的列表数据
 *
 * @param <T> 实体类必须继承base类
 */
public abstract class BaseListFragment2<T extends Entity> extends BaseFragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    /**
     * Argument key whose int value onCreate copies into mCatalog.
     */
    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";

    /**
     * Stays -1 when the fragment has no arguments; with arguments but no such key, onCreate sets
     * it to 0.
     */
    protected int mCatalog = -1;

    /**
     * Page being requested; getCacheKey appends it, so the key changes as the page advances.
     */
    protected int mCurrentPage = 0;
    /**
     * Static, so a change applies to every list fragment in the process; getCustomePageSize
     * returns it unless overridden, and a start page shorter than this sets adapter state 2.
     */
    protected static int PAGE_SIZE = 6;// 默认每页显示6条数据

    /**
     * Latest parse job; executeParserTask cancels the previous one, so only the newest response
     * reaches the adapter.
     */
    private ParserTask mParserTask;

    private AsyncTask<String, Void, ListEntity<T>> mCacheTask;

    protected com.lorbetro.bean.Result mResult;
    protected String headString; //头部默认文字

    /**
     * 是否有局部的头部View,如果true，会显示头部布局并调用inject
     */
    private boolean hasPartView;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * Kept across view recreation: initView reattaches an existing adapter instead of building a
     * new one and reloading.
     */
    protected ListBaseAdapter<T> mAdapter;

    @InjectView(R.id.headView)
    protected
    RelativeLayout mHeadLayout;

    @InjectView(R.id.listview)
    protected
    ListView mListView;

    @InjectView(R.id.error_layout)
    protected
    MyEmptyLayout mErrorLayout;

    /**
     * 包含ListView的外层布局
     */
    @InjectView(R.id.fragment_ptr_frame)
    protected
    PtrFrameLayout ptr;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false), because the fragment manager adds the returned view
        // to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first; every view field used below, starting with mHeadLayout, is null
        // until it runs.
        ButterKnife.inject(this, view);
        // hasPartView is read here, so a subclass must call setHasPartView before the view is
        // created for its header to appear and for inject to run.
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
        // After initView, the page and mState are reset and a refresh is issued with mState 1, so
        // the first load takes the refresh path, including onRefreshNetworkSuccess.
        mCurrentPage = getStartCurrentPage();
        mState = 1;
        mErrorLayout.setErrorType(2);
        requestData(true);
    }

    /**
     * 有些问题用于重写
     *
     */
    protected void initOtherSetup() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // getInt with default 0 covers arguments that lack the key.
        if (bundle != null)
            mCatalog = bundle.getInt(BUNDLE_KEY_CATALOG, 0);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain headView, listview, error_layout and fragment_ptr_frame, since
        // the injector requires all four.
        return R.layout.my_fragment_pull_refresh_listview;
    }

    /**
     * 注入局部View所包含的IdView
     *
     * @param view 这个重要
     */
    protected void inject(RelativeLayout view) {

    }

    public boolean isHasPartView() {
        return hasPartView;
    }

    public void setHasPartView(boolean hasPartView) {
        this.hasPartView = hasPartView;
    }


    private boolean isVisible;

    /**
     * 这方法貌似和Fragment的生命周期没有关系
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass, then runs onVisible or onInVisible and keeps
        // isVisible in step.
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

    /**
     * 当没有数据的时候是否要隐藏ListView的脚布局
     */
    private boolean needHideFooterView;

    public boolean isNeedHideFooterView() {
        return needHideFooterView;
    }

    public void setNeedHideFooterView(boolean needHideFooterView) {
        this.needHideFooterView = needHideFooterView;
    }

    @Override
    public void initView(View view) {
        beforeInitView();
        mCurrentPage = getStartCurrentPage(); /*为了保证都从第0页开始而不是第1页开始*/

        initListViewDivider();
        // initPtr needs ptr bound, which ButterKnife.inject in onViewCreated has already done.
        initPtr();

        mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries from the start page as a refresh, the same way
                // onViewCreated starts.
                mCurrentPage = getStartCurrentPage();
                mState = 1;
                mErrorLayout.setErrorType(2);
                requestData(true);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        mErrorLayout.setErrorType(2);

        // 初始化数据
        if (mAdapter != null) {
            // The adapter outlived a destroyed view, so its rows are shown again with no request.
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            // Subclasses return false to defer loading; then nothing is fetched and the error
            // layout is set to type 4.
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(2);
                mState = 0;
                requestData(false);
            } else {
                mErrorLayout.setErrorType(4);
            }
        }
        afterInitView();
    }

    protected void beforeInitView() {

    }

    protected void afterInitView() {

    }

    protected void initListViewDivider() {

    }

    protected String getHeaderString() {
        return headString;
    }

    protected void setHeaderString(String st) {
        this.headString = st;
    }

    public void onRefresh() {
        // Ignored while a refresh (mState 1) is running; a load-more (mState 2) does not block it.
        if (mState != 1) {
            mListView.setSelection(0);
            // Disables the pull frame until executeOnLoadFinish re-enables it, so a second pull
            // cannot start mid-load.
            setRefreshLoadingState();
            mCurrentPage = getStartCurrentPage();
            mState = 1;
            requestData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the stored last refresh time is older than getAutoRefreshTime, autoRefresh fires
        // onRefreshBegin, which calls onRefresh.
        boolean timeRefresh = onTimeRefresh();
        if (timeRefresh) {
            ptr.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        mHasLoadedOnce = false;
        ImageLoaderHelper.clearMemoryCache(); //清除图片缓存
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A cancelled AsyncTask does not run onPostExecute, so no parse or cache result reaches
        // the adapter after the fragment is gone.
        cancelParserTask();
        cancelReadCacheTask();
        super.onDestroy();
    }

    private void initPtr() {

        // header
        final MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = new int[]{Color.RED, Color.BLUE, Color.YELLOW, Color.GREEN};
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with a height that fits the
        // header content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(ptr);

        // Times are in milliseconds: the spinner shows for at least one second, and the header
        // takes 1.5 seconds to close after refreshComplete.
        ptr.setLoadingMinTime(1000);
        ptr.setHeaderView(header);
        ptr.setDurationToCloseHeader(1500);
        // Registered as a UI handler so the header animates with the pull.
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // No pull while a refresh or load-more runs; otherwise a pull is allowed only when
                // the list is scrolled to its top.
                if (mState == 2 || mState == 1) {
                    return false;
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    // handler for AsyncHttpResponseHandler
    protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            try {
                // ret_code is read only for the log lines; a parse failure is caught and the
                // response is still handled below.
                int ret_code = JsonUtils.getIntFromJson(StringUtils.inputStream2String(new ByteArrayInputStream
                        (responseBytes)), "ret_code");
                System.out.println("我响应了一次");
                System.out.println("响应码：" + ret_code);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The time saved here is what onTimeRefresh compares against on resume; it is recorded
            // only for start-page responses.
            if (mCurrentPage == getStartCurrentPage()
                    && needAutoRefresh()) { // 刷新后自动将时间保存起来
                AppContext.putToLastRefreshTime(getCacheKey(),
                        StringUtils.getCurTimeStr());
            }

            // The reply can arrive after the fragment is detached; this check keeps parsing from
            // reaching a view and activity that are gone.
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
                // readCacheData in the base only cancels a pending cache task; subclasses that
                // override it can show cached rows instead.
                readCacheData(getCacheKey());
            }
        }
    };

    /**
     * 请求网络数据
     *
     * @param refresh 是否是下拉刷新
     */
    protected void requestData(boolean refresh) {
        // Both branches depend on the current page, because the key ends in mCurrentPage, so
        // callers set the page before calling.
        String key = getCacheKey();
        if (isReadCacheData(refresh))// 是否读取缓存
            readCacheData(key);
        else
            sendRequestData();// 请求网络
    }

    /**
     * 读取缓存数据
     *
     * @param cacheKey
     */
    protected void readCacheData(String cacheKey) {
        // Cancelling first keeps two cache reads from both delivering rows.
        cancelReadCacheTask();
    }

    /**
     * 取消读取缓存
     */
    private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    // 请求网络数据
    protected void sendRequestData() {
    }

    ;

    /**
     * 是否加载缓存数据
     *
     * @param refresh
     * @return 始终为false，不加载缓存
     */
    protected boolean isReadCacheData(boolean refresh) {
        String key = getCacheKey();
        if (!TDevice.hasInternet()
                || CacheManager.isExistDataCache(getActivity(), key) && !refresh
                && mCurrentPage == getStartCurrentPage()
                || !CacheManager.isExistDataCache(getActivity(), key)
                || CacheManager.isCacheDataFailure(getActivity(), key)
                || mCurrentPage == getStartCurrentPage()) {
        }
        return false;
    }

    private boolean onTimeRefresh() {
        String lastRefreshTime = AppContext.getLastRefreshTime(getCacheKey());
        String currTime = StringUtils.getCurTimeStr();
        // Difference between the stored last refresh time and now, as computed by
        // StringUtils.calDateDifferent.
        long different = StringUtils.calDateDifferent(
                lastRefreshTime,
                currTime);
        // Only fragments whose needAutoRefresh returns true ever auto-refresh; the base returns
        // false.
        boolean isOnTimeRefresh = needAutoRefresh()
                && (different > getAutoRefreshTime());
        if (isOnTimeRefresh) {
            return true;
        } else {
            return false;
        }
    }

    // 默认刷新间隔
    protected long getAutoRefreshTime() {
        // 60 * 60 * 12 = 43200, compared in whatever unit calDateDifferent returns.
        return 60 * 60 * 12;
    }

    /**
     * 得到缓存key
     *
     * @return
     */
    protected String getCacheKey() {
        // For example, prefix "news" on page 2 gives "news_2", so each page has its own cache
        // entry and refresh time.
        return new StringBuilder(getCacheKeyPrefix()).append("_")
                .append(mCurrentPage).toString();
    }

    //缓存key的前缀
    protected String getCacheKeyPrefix() {
        return null;
    }

    /**
     * 是否在创建View的同时请求数据
     *
     * @return true:请求, false:不请求
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /** the page that request data begin from */
    protected int getStartCurrentPage() {
        return 0;
    }

    /**
     * 获取ListView对应的适配器
     *
     * @return
     */
    protected abstract ListBaseAdapter<T> getListAdapter();

    /**
     * 被app框架调用的，开发者不用调用此方法
     */

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no rows there is no footer to reach, so scrolling never loads more.
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;

        // 正在加载时，不处理滚动事件
        if (mState == 2 || mState == 1) {
            return;
        }

        boolean isScrollToEnd = false;
        try {
            // If the footer's position cannot be found, any exception leaves isScrollToEnd false
            // and nothing loads.
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition())
                isScrollToEnd = true;
        } catch (Exception e) {
        }

        // 判断是否滚动到底部
        if (mState == 0 && isScrollToEnd) {
            // Adapter state 1 advances the page, e.g. page 0 becomes 1. States 0 and 5 request the
            // same page again. Any other state loads nothing.
            if (mAdapter.getState() == 1) {
                mCurrentPage = mCurrentPage+1;
                // Setting mState to 2 before the request blocks further scroll loads and pulls
                // until executeOnLoadFinish runs.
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
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * 子类按需覆盖这个方法
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * 当获取网络数据成功时调用
     */
    protected void onRefreshNetworkSuccess() {
    }

    /**
     * 解析数据并显示至UI，使用AsyncTask异步加载
     *
     * @param data
     */
    protected void executeParserTask(byte[] data) {
        cancelParserTask();
        // Parsing runs on a background thread, and onPostExecute delivers the result on the UI
        // thread.
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    /**
     * 是否需要存储缓存数据
     * @return true 需要存储
     */
    protected boolean needUseCache() {
        // Returning true makes ParserTask save each parsed page and fall back to readCacheData
        // when parsing fails.
        return false;
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    // 解析数据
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
                // Any exception, including one from a subclass parser or from the base parseList
                // returning null, sets parserError instead of escaping the worker thread.
                ListEntity<T> data = parseList(new ByteArrayInputStream(responseData));
                if (needUseCache()) {
                    // Saving runs as a separate task started from the worker; the key is built
                    // from mCurrentPage as it is when parsing runs.
                    new SaveCacheTask(getActivity(), data, getCacheKey()).execute();
                }
                list = data.getList();
            } catch (Exception e) {
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                // With caching on, a response that fails to parse falls back to reading the cache
                // for the same key.
                if (needUseCache())
                    readCacheData(getCacheKey());
                else {
                    executeOnLoadDataError(null);
                    executeOnLoadFinish();
                }
            } else {
                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }
        }
    }

    /**
     * 解析List实体
     *
     * @param is
     * @return
     * @throws Exception
     */
    protected ListEntity<T> parseList(InputStream is) throws Exception {
        // Subclasses override this to turn the response bytes into a ListEntity.
        return null;
    }

    protected boolean needAutoRefresh(){
        return false;
    }

    /**
     * 读取cache的对象
     *
     * @param seri
     * @return
     */
    protected ListEntity<T> readList(Serializable seri) {
        // Subclasses override this to turn a cached Serializable back into a ListEntity; CacheTask
        // relies on it.
        return null;
    }

    protected int changeAdapterState() {
        return 2;
    }

    ;


    /**
     * 当数据加载成功时调用,请求成功也有可能没有数据的时候
     *
     * @param data
     * @see #sendRequestData
     * @see #readCacheData
     * @see #readList
     * @see #executeOnLoadDataError
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        // A null list is handled as an empty page.
        if (data == null) {
            data = new ArrayList<T>();
        }
        mErrorLayout.setErrorType(4);

        // The start page replaces the old rows only when it brought data, so an empty refresh
        // keeps what was shown.
        if (mCurrentPage == getStartCurrentPage() && data.size() != 0){
            mAdapter.clear();
        }

        // 清除已经存在的数据
        for (int i = 0; i < data.size(); i++) {
            // customeCompareTo reports rows already in the adapter; the i-- after remove re-checks
            // the index that now holds the next item. For example, removing index 1 of [a,b,c]
            // moves c to index 1, which is checked next.
            if (customeCompareTo(mAdapter.getData(), data.get(i))) {
                data.remove(i);
                i--;
            }
        }
        // Example with page size 6 on the start page: 0 rows in total gives 0; 4 new rows give 2,
        // so scrolling to the end loads nothing more; 6 rows give 1, so the next scroll to the end
        // requests page 1. On later pages, an empty result gives 2.
        int adapterState = 0;
        if ((mAdapter.getCount() + data.size()) == 0) {
            adapterState = 0;
        } else if (data.size() == 0 || (data.size() < getCustomePageSize() && mCurrentPage == getStartCurrentPage())) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(data);
        // 判断等于是因为foot和head也算是一个item
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
                showEmptyErrorText();
            }else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
        showOtherSolution();
    }

    /**
     * 没有数据的时候显示文字，如果没有，直接显示无数据的图片！
     */
    protected void showEmptyErrorText() {
    }

    /**
     * 当数据加载完再次显示其他解决方案
     */
    protected void showOtherSolution() {
    }


    // 当数据加载完成时调用
    protected void executeOnLoadFinish() {
        // Re-enables the pull and closes the header, then mState 0 lets the next pull or scroll
        // start a load.
        setRefreshLoadedState();
        mState = 0;
    }

    public void setRefreshLoadingState() {
        // ptr is null before the view is bound, so the calls are skipped then.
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
     * 当数据加载失败的时候
     *
     * @param error
     */
    protected void executeOnLoadDataError(String error) {
        // The full error layout is shown only on the start page with no cache. Otherwise the rows
        // stay, and adapter state 5 lets the next scroll to the end request the same page again.
        if (mCurrentPage == getStartCurrentPage()
                && !CacheManager.isExistDataCache(getActivity(), getCacheKey()))
            mErrorLayout.setErrorType(1);
        else {
            mErrorLayout.setErrorType(4);
            mAdapter.setState(5);
            mAdapter.notifyDataSetChanged();
        }
    }

    // 是否需要隐藏listview，显示的emptylayout提示（如网络连接不可以之类的图标）
    protected boolean needShowEmptyNoData() {
        return true;
    }

    /**
     * 是否去除重复数据
     *
     * @return
     */
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        // The base never treats rows as duplicates, so every incoming row is kept.
        return false;
    }

    ;

    /**
     * 自定义listView请求数据的条数
     *
     * @return
     */
    protected int getCustomePageSize() {
        // Lists that request a different count per page override this, so the short-page check in
        // executeOnLoadDataSuccess uses their size.
        return PAGE_SIZE;
    }

    /**
     * 异步缓存读取
     */
    private class CacheTask extends AsyncTask<String, Void, ListEntity<T>> {
        private final WeakReference<Context> mContext;

        private CacheTask(Context context) {
            mContext = new WeakReference<Context>(context);
        }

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

            // A missing or unreadable entry goes to the error path; executeOnLoadFinish runs
            // either way and sets mState back to 0.
            if (list != null) {
                executeOnLoadDataSuccess(list.getList());
            } else {
                executeOnLoadDataError(null);
            }
            executeOnLoadFinish();
        }
    }

    /**
     * Writes one parsed page through CacheManager on a background thread, holding the context
     * weakly.
     */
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

    /**
     * 点击后的已读列表过程
     *
     * @param view
     * @param prefFileName
     */
    protected void saveToReadedList(View view, String prefFileName, String key) {
        // Stores "true" under key in the named preference file through AppContext.
        AppContext.putReadedPostList(prefFileName, key, "true");
    }
}
