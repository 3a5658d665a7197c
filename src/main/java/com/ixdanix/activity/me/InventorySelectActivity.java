/*
 * Lets the user pick one or more of their inventory lists and add the product passed in the intent
 * to each of them. process fills a product header from the "product_data" extra and sets
 * productId, and initData takes user_id from the stored token. getData fetches one page of lists
 * into inventories, which the adapter shows. Item clicks keep checkedIdList in step with each
 * row's checkbox. The add button sends one existence check per checked list, with an add request
 * when a check fails, and addToInventoryCount counts pending successes until the screen finishes
 * with RESULT_OK.
 */
package com.ixdanix.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.core.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.adapter.home.InventorySelectAdapter;
import com.ixdanix.model.me.Inventory;
import com.ixdanix.model.product.Product_list;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.RankHelper;
import com.ixdanix.util.UsrUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 选择清单
 */
public class InventorySelectActivity extends BaseImplActivity {


    /**
     * Request code for InventoryCreateActivity, which is launched from the add button when no
     * lists are loaded and from iv_add; onActivityResult reloads the lists only when that screen
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_CREATE_INVENTORY = 0;
    /**
     * 清单列表控件
     */
    private RecyclerView inventoryListRcv;
    /**
     * recycleview布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 添加到清单按钮
     */
    private Button addToInventoryBtn;
    /**
     * 适配器
     */
    private InventorySelectAdapter adapter;
    /**
     * 数据集合
     */
    private List<Inventory> inventories = new ArrayList<>();
    /**
     * 第几页
     */
    private int offset = 1;
    /**
     * 每一页多少条
     */
    private int limit = 10;
    /**
     * Uid of the logged-in user, set in initData; it stays null when no token user is stored, and
     * it is passed as is to every request on this screen.
     */
    private String user_id;
    /**
     * Number of checked lists still waiting for a success; each add click sets it to
     * checkedIdList.size(), and both the existence-check success and putProductHandler's success
     * count it down, so the screen finishes once every checked list has answered with success.
     */
    private int addToInventoryCount = 0;
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 无数据页面
     */
    private LinearLayout mNoDataView;

    /**
     * Product image in the header above the list, filled from the intent extra in process.
     */
    private ImageView ivLevelProduct;
    /**
     * 商品名称
     */
    private TextView tvLevelProductName;
    /**
     * 品牌
     */
    private TextView tvLevelPublisherName;
    /**
     * 等级
     */
    private ImageView ivLevel;

    @Override
    public String getActiviyName() {
        return "InventorySelectActivity";
    }


    /**
     * Binds the list, the add button and the product header views, and shows the title bar's
     * iv_add with the set drawable as the entry to the create screen, handled in onClick.
     */
    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        inventoryListRcv = (RecyclerView) finder.find(R.id.inventory_list_rcv);
        addToInventoryBtn = (Button) finder.find(R.id.add_to_inventory_btn);
        inventoryListRcv.setLayoutManager(layoutManager);

        ivLevelProduct = (ImageView) findViewById(R.id.item_product_img_iv);
        tvLevelProductName = (TextView) findViewById(R.id.item_product_name_tv);
        tvLevelPublisherName = (TextView) findViewById(R.id.item_product_label_tv);
        ivLevel = (ImageView) findViewById(R.id.item_product_rating_iv);
        mNoDataView = (LinearLayout) findViewById(R.id.data_empty);
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageDrawable(getResources().getDrawable(R.drawable.set));


    }


    @Override
    protected void setListener() {
        super.setListener();


        inventoryListRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount()
                        ) {
                    Log.d(TAG, "bottom");
                }

            }
        });
        addToInventoryBtn.setOnClickListener(this);
        // The adapter is built on the same inventories list object, so handlers that add to or
        // clear inventories only need notifyDataSetChanged to refresh the rows.
        adapter = new InventorySelectAdapter(inventories);
        inventoryListRcv.setAdapter(adapter);

        adapter.setOnItemClickListener(new InventorySelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String listId) {
                // Treats the clicked row as a ViewGroup whose first child is its CheckBox; the
                // box's state at click time decides whether listId joins or leaves checkedIdList.
                CheckBox checkBox = (CheckBox) ((ViewGroup) view).getChildAt(0);
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    //设置为选中状态
                    checkedIdList.add(listId);
                } else {
                    checkedIdList.remove(listId);
                    //设置未拾取状态
                }
                LogUtils.e(TAG, "" + isChecked + "" + listId);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the create screen, even a cancel, drops the selection in both
        // checkedIdList and the adapter so the two stay in step.
        checkedIdList.clear();
        adapter.clearAllChecked();
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_CREATE_INVENTORY:
                // Resets to page 1 and empties the list before getData, so the reload replaces the
                // old rows instead of appending to them; the no-data view is hidden here and
                // handler shows it again if the reload is still empty.
                mNoDataView.setVisibility(View.GONE);
                offset = 1;
                inventories.clear();
                getData();
                addToInventoryBtn.setText("加入清单");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void process() {
        tv_title.setText("清单列表");
        layoutManager = new LinearLayoutManager(this);
        inventoryListRcv.setLayoutManager(layoutManager);

        // The caller must pass a Product_list as the "product_data" extra; toString is called on
        // it at once, so a missing extra throws here. Its id becomes the productId sent with every
        // add request.
        Product_list productList = (Product_list) getIntent().getSerializableExtra("product_data");
        LogUtils.e(TAG, "productlist====" + productList.toString());
        productId = productList.getId();
        tvLevelProductName.setText(productList.getName());
        tvLevelPublisherName.setText("品牌:" + productList.getBrand_name());
        ImageLoaderHelper.displayImageCover(ivLevelProduct, productList.getPic_uri());
        // RankHelper turns the product's rank into a drawable resource id for the rating image.
        ivLevel.setImageDrawable(getResources().getDrawable(RankHelper.getImgResourceIdByRanking(productList.getRank())));

    }

    @Override
    public void initData() {
        // With no stored token user, user_id is left null and the later requests go out without a
        // uid.
        UsrInfoOfToken user = UsrUtil.getUsrInfoOfToken(this);
        if (user != null) {
            user_id = user.getUid();
        }
    }

    @Override
    protected void getData() {
        // getOffset turns the 1-based page number into an item offset, so page 1 asks for items 0
        // to 9 with a limit of 10.
        HttpUtils.getInventoryList(user_id, getOffset(offset), limit, handler);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_inventory_select;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_to_inventory_btn:
                // With no lists loaded, the create screen opens; the loop below still runs for
                // whatever is checked, and with nothing checked the count is zero, so no request
                // is sent and nothing finishes.
                if (inventories.size() == 0)
                    startActivityForResult(new Intent(this, InventoryCreateActivity.class), REQUEST_CODE_CREATE_INVENTORY);
                addToInventoryCount = checkedIdList.size();
                for (final String id : checkedIdList) {
                    // A successful existence check counts this list as done without an add
                    // request; only a failure leads to putToInventoryList. With three lists
                    // checked the count starts at 3, and the third success of either kind brings
                    // it to 0, sets RESULT_OK and finishes.
                    HttpUtils.checkExist(user_id, id, productId, new AsyncHttpResponseHandlerWrapper(TAG) {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            super.onSuccess(i, headers, bytes);
                            addToInventoryCount--;
                            if (addToInventoryCount == 0) {
                                setResult(RESULT_OK);
                                showOkToast("已加入清单");
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            super.onFailure(i, headers, bytes, throwable);
                            HttpUtils.putToInventoryList(user_id, id, productId, putProductHandler);
                        }
                    });
                    LogUtils.e(TAG, "user_id=" + user_id + "productId" + productId + "id=" + id);
                }
                break;
            case R.id.iv_add:
                startActivityForResult(new Intent(this, InventoryCreateActivity.class), REQUEST_CODE_CREATE_INVENTORY);
                break;
        }
    }

    /**
     * Loads one page of lists: the body is read as text, parsed as a JSON array of Inventory,
     * appended to inventories and the adapter refreshed. A parse error is only printed, and if the
     * list is still empty afterwards the no-data view shows.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            try {
                String result = StringUtils.inputStream2String(new ByteArrayInputStream(bytes));
                Log.d(TAG, "result:" + result);
                List<Inventory> pList = JSON.parseArray(result, Inventory.class);
                if (pList != null && pList.size() > 0) {
                    inventories.addAll(pList);
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (inventories.size() == 0)
                mNoDataView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            try {
                String error = StringUtils.inputStream2String(new ByteArrayInputStream(bytes));
                Log.e(TAG, "error:" + error);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On failure with nothing loaded, the button is relabelled as create list, matching
            // onClick, which opens InventoryCreateActivity whenever inventories is empty.
            if (inventories.size() == 0) {
                mNoDataView.setVisibility(View.VISIBLE);

                addToInventoryBtn.setText("创建清单");

            }
        }
    };

    /**
     * Counts down addToInventoryCount for each putToInventoryList response; only onSuccess is
     * overridden here, so only successful puts reach checkResponseCount.
     */
    AsyncHttpResponseHandler putProductHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        private void checkResponseCount() {
            Log.d(TAG, "addToInventoryCount = " + addToInventoryCount);
            addToInventoryCount--;
            if (addToInventoryCount == 0) {
                setResult(RESULT_OK);
                showOkToast("已加入清单");
                finish();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            LogUtils.e(TAG, "success:" + result);
            checkResponseCount();
        }
    };

    /**
     * Turns the page number into the item offset for the request as (offset - 1) * limit, e.g.
     * page 3 with limit 10 gives 20. The page-1 branch returns 0, the same as the formula would.
     */
    public int getOffset(int offset) {
        if (offset == 1) {
            return 0;
        } else {
            return (offset - 1) * limit;
        }
    }

    /**
     * 选中条目的id
     */
    private List<String> checkedIdList = new ArrayList<>();
}
