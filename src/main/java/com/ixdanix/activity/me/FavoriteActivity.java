/*
 * Shows the signed-in user's favourited articles in a paged list with pull-to-refresh. initData
 * builds the adapter over the shared reports list, findViewbyId wires the list and either a
 * no-network retry stub or the empty-state stub, and getData requests one page through
 * HttpUtils.getFav with reportHandler as the callback. Paging state lives in offset (a 1-based
 * page number) and noMoreData; load-more advances the page, while refresh and returning from a
 * detail screen reset to page 1 and clear the list. The handler appends each non-empty page, stops
 * paging on an empty page or failure, and shows the empty-state view while the list is empty.
 */
package com.ixdanix.activity.me;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.core.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.ixdanix.activity.read.NewsDetailActivity;
import com.ixdanix.activity.read.ReportDetailActivity;
import com.ixdanix.adapter.me.FavoriteAdapter;
import com.ixdanix.model.report.Reportt;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.DeviceUtil;
import com.ixdanix.util.UsrUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class FavoriteActivity extends BaseImplActivity {

    /**
     * Filled from the token in initData and left null when no user is signed in.
     */
    String user_id;
    private View inflate;
    private RecyclerView mRcvFavoritis;
    private FavoriteAdapter mAdapter;
    /**
     * The adapter is built over this same list, so clearing it here also empties what the adapter
     * shows.
     */
    private List<Reportt> reports;


    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Set once a page comes back empty or a request fails; load-more requests are ignored until
     * refresh or onActivityResult resets it.
     */
    private boolean noMoreData=false;
    private ViewStub mViewStubNoData;


    /**
     * Current page number, starting at 1; limit is the page size passed to the server.
     */
    int offset = 1;
    int limit = 10;
    private View mViewStubEmpty;
    /**
     * Sent to HomeActivity under go_witch_fragment_home when the user leaves the empty state
     * through its button.
     */
    private static final int GOTOREPORT=102;

    @Override
    public void initData() {
        UsrInfoOfToken usr= UsrUtil.getUsrInfoOfToken(this);
        if (usr!=null) {
            user_id = usr.getUid();
        }

        reports = new ArrayList<>();
        mAdapter = new FavoriteAdapter(R.layout.item_read_bean_list, reports);

        // A fixed footer kept under the list items.
        inflate = View.inflate(this, R.layout.item_footer_empty, null);
        mAdapter.addFooterView(inflate);

        mAdapter.setEmptyView(true, false, new View(this));

        mAdapter.openLoadAnimation();
    }

    @Override
    public String getActiviyName() {
        return "FavoriteActivity";
    }

    // Converts a 1-based page number into an item offset
    public int getOffset(int offset){
        // For example, page 3 with limit 10 gives (3-1)*10 = 20.
        return (offset-1)*limit;
    }

    @Override
    protected void getData() {
        // The inner if binds to the outer one, so the empty view is hidden only when it has been
        // inflated and the list already holds items.
        if (mViewStubEmpty!=null)
        if (reports.size()>0)
        mViewStubEmpty.setVisibility(View.INVISIBLE);

        UsrInfoOfToken user = UsrUtil.getUsrInfoOfToken(this);
        // Without a signed-in user the screen opens LoginActivity and closes instead of requesting
        // data.
        if (user == null) {
            showToast("未登录");
            startActivity(intent.setClass(this, LoginActivity.class));
            finish();
        } else {
            HttpUtils.getFav(user.getUid(), getOffset(offset), limit, reportHandler);
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        mRcvFavoritis = (RecyclerView) finder.find(R.id.rcv_favorites);
        mSwipeLayout = (SwipeRefreshLayout) finder.find(R.id.swipe_refresh_layout);
        mSwipeLayout.setColorSchemeResources(R.color.common_3CB478);
        ViewStub vsNoNet = ((ViewStub) finder.find(R.id.view_stub_nointernet));
        // With no connection only the retry stub is inflated and mViewStubNoData stays null; the
        // retry button re-checks the network and requests the current page again.
        if (!DeviceUtil.hasInternet()||DeviceUtil.getNetworkType()==0) {
            vsNoNet.inflate();
            Button btnRetryNet = (Button) findViewById(R.id.btn_retry);

            btnRetryNet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkNet();
                    getData();
                }
            });
        }else{
            mViewStubNoData = ((ViewStub) finder.find(R.id.viewstub_empty));
        }
        mRcvFavoritis.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvFavoritis.setAdapter(mAdapter);

        iv_back = (ImageView) finder.find(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Inflates the empty-state stub, sets its message and sends its button to HomeActivity; any
     * exception from this, such as when the stub was never looked up or was already inflated, is
     * caught and logged.
     */
    private void processViewStub() {
            try {
                mViewStubEmpty = mViewStubNoData.inflate();
                Button btGoShop= (Button) findViewById(R.id.bt_inventory_go_shop);
                ((TextView) findViewById(R.id.tv_not_found)).setText("还没有收藏的内容哦");

                btGoShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent tintent=new Intent(FavoriteActivity.this,HomeActivity.class);
                        tintent.putExtra("go_witch_fragment_home",GOTOREPORT);
                        startActivity(tintent);
                        finish();
                    }
                });
                    }catch (Exception e){
                        LogUtils.e(TAG,e.toString());
                    }
    }

    @Override
    protected void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<Reportt> data = mAdapter.getData();
                // A non-empty publisher opens ReportDetailActivity, otherwise NewsDetailActivity;
                // request code 404 brings control back to onActivityResult.
                if (data != null && data.size() > 0) {
                    if (!TextUtils.isEmpty(data.get(position).getPublisher())){
                        intent.setClass(mContext, ReportDetailActivity.class);
                    } else {
                        intent.setClass(mContext, NewsDetailActivity.class);
                    }
                    intent.putExtra("article_id",data.get(position).getId());
                    startActivityForResult(intent, 404);
                }
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The post-increment moves offset to the next page before getData reads it, so
                // page 1 is followed by page 2, offset 10.
                if (!noMoreData) {
                    getOffset(offset++);
                    getData();
                }
            }
        });

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and empties the list before fetching page 1 again, so the new
                // results are not appended after the old ones.
                offset = 1;
                noMoreData = false;
                mAdapter.setNextLoadEnable(true);
                reports.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected void process() {
        tv_title.setText("收藏");
        // With offset at 1 this passes 0.
        mAdapter.openLoadMore(getOffset(offset),true);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_favorite;
    }

    AsyncHttpResponseHandler reportHandler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @TargetApi(Build.VERSION_CODES.KITKAT)

        @Override

        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            super.onSuccess(statusCode, headers, responseBody);
            List<Reportt> pList = JSON.parseArray(result, Reportt.class);
            // A non-empty page is appended and loading more stays enabled; an empty page ends
            // paging; a null parse result skips both.
            if (pList != null && pList.size() > 0) {
                mAdapter.notifyDataChangedAfterLoadMore(pList, true);
            } else if (pList != null && pList.size() == 0) {
                processNoMoreData();
            }
            // After each response the empty-state view is hidden when items exist, and inflated
            // when there are none.
            if (mViewStubEmpty!=null&&mAdapter.getData().size()>0){
                mViewStubEmpty.setVisibility(View.INVISIBLE);
            }else if (mAdapter.getData().size()==0){
                processViewStub();
            }

            // Stops the pull-to-refresh spinner whatever the page held.
            mSwipeLayout.setRefreshing(false);

        }


        private void processNoMoreData() {
            // Disables further load-more calls until a refresh or return from a detail screen
            // re-enables them.
            noMoreData = true;
            mAdapter.setNextLoadEnable(false);
            mAdapter.notifyDataChangedAfterLoadMore(false);
            mRcvFavoritis.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addFooterView(null);
                }
            }, 521);
        }

        @Override

        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A failed request is treated like an empty result: the empty state is shown and
            // paging stops.
            processViewStub();
            mSwipeLayout.setRefreshing(false);
            processNoMoreData();
        }
    };
@Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtils.e("resultcode","resultcode="+resultCode);
        // Any return from a detail screen, whatever its result code, reloads the list from page 1.
        offset=1;
        noMoreData = false;
        mAdapter.setNextLoadEnable(true);
        reports.clear();
        getData();
    }

}
