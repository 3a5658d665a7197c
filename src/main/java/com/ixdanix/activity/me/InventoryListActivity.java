/*
 * Shows the signed-in user's inventory lists in a paged RecyclerView with pull-to-refresh and
 * load-more, and lets the user open, create, rename and delete a list. initData builds the adapter
 * over the inventories list, findViewbyId binds the views and checks the network, setListener
 * attaches the click, load-more and refresh callbacks, and getData requests one page whose rows
 * arrive in handler. Paging state lives in offset and noMoreData, which refresh and
 * onActivityResult reset to 1 and false before reloading. The row picked through an item's image
 * button is kept in mPostion and read later by the edit, update and delete paths.
 */
package com.ixdanix.activity.me;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ixdanix.adapter.me.InventoryAdapter;
import com.ixdanix.dialog.InventorydialogFragmet;
import com.ixdanix.dialog.TipsDialogFragment;
import com.ixdanix.model.me.Inventory;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.EditDialog;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.DeviceUtil;
import com.ixdanix.util.UsrUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class InventoryListActivity extends BaseImplActivity implements InventorydialogFragmet.InventoryClickImpl, TipsDialogFragment.DialogFragmentClickImpl {
    public static final int REQUEST_CODE_CREATE_INVENTORY = 0;//新建清单
    public static final int REQUEST_CODE_ENTER_INVENTORY = 1;//清单详情界面进入
    private static final int GOTOYOUPIN = 101;//去逛街
    private RecyclerView mRcvInventories;
    private View mViewStubEmpty;
    private SwipeRefreshLayout mSwipeLayout;

    /**
     * Page number starting at 1, not an item index; getOffset turns it into the item offset sent
     * with each request.
     */
    int offset = 1;
    /**
     * Page size, used both as the request limit and in the offset arithmetic of getOffset.
     */
    int limit = 10;
    private ViewStub mViewStubNoData;
    private Button btGoShop;
    private TextView textView;
    /**
     * The list the adapter is built over; refresh and onActivityResult clear it before reloading
     * from page 1.
     */
    private List<Inventory> inventories;
    InventoryAdapter mAdapter;
    String user_id;
    String name;
    /**
     * Adapter position of the row whose image button was tapped, -1 until then; doEditClick, the
     * update handler, doSureClick and the delete handler all index the adapter data with it, so
     * they must follow such a tap.
     */
    private int mPostion = -1;
    /**
     * Set when a page comes back empty, which stops further load-more requests until a refresh or
     * a return from another screen clears it.
     */
    private boolean noMoreData = false;//是否还有更多数据

    @Override
    public void initData() {
        UsrInfoOfToken usr = UsrUtil.getUsrInfoOfToken(this);
        // If no token info is found, user_id stays null; getData then sends the user to login
        // instead of requesting.
        if (usr != null) user_id = usr.getUid();

        inventories = new ArrayList<>();
        mAdapter = new InventoryAdapter(R.layout.shop_item, inventories);

        View inflate = View.inflate(this, R.layout.item_footer_empty, null);
        mAdapter.addFooterView(inflate);
        mAdapter.setEmptyView(true, false, new View(mContext));
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        mRcvInventories = (RecyclerView) finder.find(R.id.rcv_inventories);
        ViewStub viewStubNoIntenet = (ViewStub) finder.find(R.id.view_stub_nointernet);
        mSwipeLayout = (SwipeRefreshLayout) finder.find(R.id.swipe_refresh_layout);
        mSwipeLayout.setColorSchemeResources(R.color.common_3CB478);

        // Must run before any empty-state handling, because it decides whether mViewStubNoData is
        // looked up at all.
        checkNetState(viewStubNoIntenet);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRcvInventories.setLayoutManager(mLinearLayoutManager);
        mRcvInventories.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks while the list is empty; the detail screen gets the inventory,
                // its position, the user id and whether it has no products, and its return is
                // handled by onActivityResult.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    List<Inventory> data = mAdapter.getData();
                    intent.setClass(mContext, InventoryDetailActivity.class);
                    intent.putExtra("Inventory", data.get(position));
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("mPosition", position);
                    intent.putExtra("noItem", data.get(position).getProducts().size() == 0);
                    startActivityForResult(intent, REQUEST_CODE_ENTER_INVENTORY);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRcvInventories.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!noMoreData) {
                            // The post-increment moves to the next page before getData runs; from
                            // offset 1 the call here gets 0 and is discarded, offset becomes 2,
                            // and getData then requests from item 10.
                            getOffset(offset++);
                            getData();
                        }

                    }
                });
            }
        });

        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view instanceof ImageView) {
                    InventorydialogFragmet inFragmet = new InventorydialogFragmet();
                    inFragmet.show(getSupportFragmentManager(), "");
                    inFragmet.setCancelable(true);
                    // Remembered so the dialog callbacks (doEditClick, doDeleteClick, doSureClick)
                    // know which row they act on.
                    mPostion = position;
                }
            }
        });

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over: back to page 1, end-of-data cleared, rows removed
                // and the view redrawn before the first page is fetched again.
                offset = 1;
                noMoreData = false;
                inventories.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_add:
                intent.setClass(this, InventoryCreateActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CREATE_INVENTORY);
                break;
        }
    }

    @Override
    protected void getData() {
        // Hides the empty prompt as soon as the adapter already holds rows.
        if (mViewStubEmpty != null && mAdapter.getData().size() > 0) {
            mViewStubEmpty.setVisibility(View.INVISIBLE);
        }
        UsrInfoOfToken user = UsrUtil.getUsrInfoOfToken(this);
        // Without a token, the user is sent to login and this screen finishes, so no request is
        // made.
        if (user == null) {
            showToast("未登录");
            startActivity(intent.setClass(this, LoginActivity.class));
            finish();
        } else {
            // The request uses the user_id field captured in initData, not the user read just
            // above.
            HttpUtils.getInventoryList(user_id, getOffset(offset), limit, handler);
        }
    }

    @Override
    protected void process() {
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageDrawable(getResources().getDrawable(R.drawable.set));
        tv_title.setText("清单列表");

        // With offset still 1, getOffset returns 0 for the first argument here.
        mAdapter.openLoadMore(getOffset(offset), true);
    }

    private void processViewStub() {
        // the empty-view stub is only looked up when the network was available
        if (mViewStubNoData == null) {
            return;
        }
        // Stub already inflated: make it visible again and rebind the button and text, since the
        // inflated layout is reused.
        if (mViewStubEmpty != null) {
            mViewStubNoData.setVisibility(View.VISIBLE);
            btGoShop = (Button) findViewById(R.id.bt_inventory_go_shop);
            btGoShop.setText("创建清单");
            textView = (TextView) findViewById(R.id.tv_not_found);
            textView.setText("还没有清单?  创建一个吧");
            btGoShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentt = new Intent(mContext, InventoryCreateActivity.class);
                    intentt.putExtra("go_witch_fragment_home", GOTOYOUPIN);
                    startActivityForResult(intentt, REQUEST_CODE_CREATE_INVENTORY);
                }
            });
        } else {
            // First empty state: a ViewStub can inflate only once, so the inflated view is kept in
            // mViewStubEmpty and later calls take the branch above.
            mViewStubEmpty = mViewStubNoData.inflate();
            btGoShop = (Button) findViewById(R.id.bt_inventory_go_shop);
            btGoShop.setText("创建清单");
            textView = (TextView) findViewById(R.id.tv_not_found);
            textView.setText("还没有清单?  创建一个吧");
            btGoShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentt = new Intent(mContext, InventoryCreateActivity.class);
                    intentt.putExtra("go_witch_fragment_home", GOTOYOUPIN);
                    startActivityForResult(intentt, REQUEST_CODE_CREATE_INVENTORY);
                }
            });
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_inventories;
    }

    /**
     * Converts a 1-based page number into a 0-based item offset, for example page 3 with limit 10
     * gives (3 - 1) * 10 = 20.
     */
    public int getOffset(int offset) {
        return (offset - 1) * limit;
    }

    AsyncHttpResponseHandler deleteInventoryHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // The row is removed only after the server confirms the delete; if that was the last
            // row, the empty prompt is shown.
            mAdapter.remove(mPostion);
            mAdapter.notifyDataChangedAfterLoadMore(false);
            if (mAdapter.getData().size() == 0) {
                if (mViewStubNoData != null) {
                    processViewStub();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
        }
    };

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            LogUtils.e(TAG, "result" + result);
            // A non-empty page is appended and load-more stays on; an empty page marks the end and
            // turns load-more off; a null parse changes neither.
            List<Inventory> pList = JSON.parseArray(result, Inventory.class);
            if (pList != null && pList.size() > 0) {
                mAdapter.notifyDataChangedAfterLoadMore(pList, true);
            } else if (pList != null && pList.size() == 0) {
                noMoreData = true;
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }

            // Hides a previously shown empty prompt once rows exist, for instance after creating a
            // first list.
            if (mViewStubEmpty != null && mAdapter.getData().size() > 0) {
                mViewStubEmpty.setVisibility(View.INVISIBLE);
            }

            //为下拉刷新的事件做适配
            if (mAdapter.getData().size() == 0) {
                // An empty adapter after a refresh or first load shows the create-list prompt, but
                // only when the network check found a connection.
                processViewStub();
            }

            // Posted to the RecyclerView so it runs on the UI thread after a fixed delay, once the
            // load-more state has settled; the failure path does the same.
            mRcvInventories.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addFooterView(null);
                }
            }, 521);
            mSwipeLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            // On failure, load-more is ended and the refresh spinner stopped so neither stays
            // spinning; an empty adapter still gets the empty prompt.
            mAdapter.notifyDataChangedAfterLoadMore(false);
            mSwipeLayout.setRefreshing(false);
            //为下拉刷新的事件做适配
            if (mAdapter.getData().size() == 0) {
                processViewStub();
            }

            mRcvInventories.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addFooterView(null);
                }
            }, 521);
        }
    };

    AsyncHttpResponseHandler updateInventoryHandler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // Only the returned name is copied into the local row; the rest of the row keeps its
            // current values.
            Inventory inventory = JSON.parseObject(result, Inventory.class);
            mAdapter.getData().get(mPostion).setName(inventory.getName());
            mAdapter.notifyDataChangedAfterLoadMore(false);
            showOkToast("修改成功");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            showToast("修改失败");
        }
    };

    @Override
    public void doEditClick() {
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            // Prefills the dialog with the selected row's name; if the list is empty, name keeps
            // whatever value it last held.
            name = mAdapter.getData().get(mPostion).getName();
        }
        EditDialog descriptionDialog = new EditDialog(this, R.style.dialog_et, name);
        descriptionDialog.setCanceledOnTouchOutside(true);
        descriptionDialog.setOnNegaviClickListener(new EditDialog.OnNegaviClickListener() {
            @Override
            public void clickOk(View v, String message) {
                Log.d(TAG, "update :" + message);
                Inventory inventory = mAdapter.getData().get(mPostion);
                // The product list is copied into an array because updateInventory takes a String
                // array; the update resends the row's id, description and products with only the
                // name replaced.
                String[] strarray = new String[inventory.getProducts().size()];
                inventory.getProducts().toArray(strarray);
                HttpUtils.updateInventory(user_id, inventory.getId(), message,
                        inventory.getDesc(), strarray, updateInventoryHandler);
                descriptionDialog.dismiss();
            }
        });
        descriptionDialog.show();
    }

    @Override
    public void doCancelClick() {

    }

    @Override
    public void doDeleteClick() {
        // Asks for confirmation first; the request is sent only from doSureClick, the dialog's
        // confirm callback.
        TipsDialogFragment tipsDialogFragment = TipsDialogFragment.newInstance(1);
        tipsDialogFragment.show(getSupportFragmentManager(), "Delete");
    }

    @Override
    public void doSureClick() {
        LogUtils.e(TAG, "mPosition==" + mPostion + ",userid==" + user_id + ", listid==" + mAdapter.getData().get(mPostion).getId());
        // Deletes the list at mPostion; the row is removed locally in deleteInventoryHandler once
        // the server answers with success.
        HttpUtils.deleteInventoryList(user_id, mAdapter.getData().get(mPostion).getId(), deleteInventoryHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return from another screen, whatever the request or result code, hides the empty
        // prompt and reloads from page 1 with the end-of-data flag cleared.
        if (mViewStubEmpty != null) {
            mViewStubEmpty.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataChangedAfterLoadMore(false);
        offset = 1;
        noMoreData = false;
        inventories.clear();
        getData();
    }

    private void checkNetState(ViewStub viewStubNoIntenet) {
        boolean hasInternet = DeviceUtil.hasInternet();
        // Treated as offline when hasInternet is false or getNetworkType returns 0; the
        // no-internet stub is then inflated and mViewStubNoData stays null, so the empty prompt
        // never appears.
        if (!hasInternet || DeviceUtil.getNetworkType() == 0) {
            viewStubNoIntenet.inflate();
            Button btnRetryNet = (Button) findViewById(R.id.btn_retry);

            btnRetryNet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry re-runs the network check and then requests the list again.
                    checkNet();
                    getData();
                }
            });
        } else {
            // Only looked up when online; processViewStub returns early while this stays null.
            mViewStubNoData = (ViewStub) findViewById(R.id.viewstub_empty);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public String getActiviyName() {
        return "InventoryListActivity";
    }
}
