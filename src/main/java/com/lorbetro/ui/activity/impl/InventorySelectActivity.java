/*
 * Shows a product's summary and a checkable list of inventories, and works with a presenter built
 * from that product. initView parses the product from the "product_data" JSON extra, and initData
 * attaches the adapter and fills the header from the parsed product. The add button branches on
 * whether the presenter has any inventories. With none, it opens InventoryCreateActivity with
 * request code 0 and handles the returned result in onActivityResult. Otherwise it calls
 * presenter.refresh(), and the presenter reaches back through showLoading3, setEnabled,
 * hideLoading3 and getSelected.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.Product_report;
import com.lorbetro.ui.activity.contract.InventoryListDataView;
import com.lorbetro.ui.activity.contract.InventorySelectView;
import com.lorbetro.ui.adapter.home.InventorySelectAdapter;

import java.util.List;

public class InventorySelectActivity extends LorbetroBaseActivity implements InventorySelectView {
    private LinearLayoutManager layoutManager;

    @BindView(R.id.rcv_inventory_list)
    RecyclerView inventoryListRcv;
    @BindView(R.id.list_no_data)
    LinearLayout mNoDataView;

    @BindView(R.id.iv_level_product)
    SimpleDraweeView ivLevelProduct;
    @BindView(R.id.tv_level_product_name)
    TextView tvLevelProductName;
    @BindView(R.id.tv_level_publisher_name)
    TextView tvLevelPublisherName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.bt_add_to_inventory)
    Button addToInventoryBtn;

    /**
     * Created in initView from the parsed product. The adapter receives presenter.getInventories()
     * only once, so later list changes are shown by calling notifyDataSetChanged, not by building
     * a new adapter.
     */
    InventoryListDataView presenter;
    private InventorySelectAdapter adapter;

    /**
     * Set in initView and read by initData for the header. If the "product_data" extra is missing,
     * Gson returns null here and the getName call in initData fails, so callers must always pass
     * the extra.
     */
    private ProductDetails productDetails;

    public InventorySelectActivity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        // Order matters: the product is parsed and handed to the presenter before the adapter
        // wraps its inventory list.
        String productJson = getIntent().getStringExtra("product_data");
        Gson gson = new Gson();
        productDetails = gson.fromJson(productJson, ProductDetails.class);
        presenter = new InventorySelectPresenterImpl(this, productDetails);
        // The adapter is built before initData attaches it to the RecyclerView, so initData
        // depends on initView having run.
        adapter = new InventorySelectAdapter(presenter.getInventories());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("清单列表");
        layoutManager = new LinearLayoutManager(this);
        inventoryListRcv.setAdapter(adapter);
        inventoryListRcv.setLayoutManager(layoutManager);
        tvLevelProductName.setText(productDetails.getName());
        // The brand comes from the first product report only, and is left blank when that list
        // is empty.
        tvLevelPublisherName.setText("品牌:" + (productDetails.getProduct_report().isEmpty() ? ""
                : ((Product_report) productDetails.getProduct_report().get(0)).getBrand_name()));
        ImageLoader.loadThumbnail(ivLevelProduct, productDetails.getPic_uri(), R.dimen.products_width);
        // IconResolver turns the product's rank into a drawable resource id for the level badge.
        ivLevel.setImageDrawable(getResources().getDrawable(IconResolver.getLevelIcon(productDetails.getRank())));

    }

    @Override
    protected void initListeners() {
        // Needs the presenter from initView, because this is the only place loading is started.
        presenter.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result redraws the list. Request code 0 comes from either button opening
        // InventoryCreateActivity, and it also hides the empty view, stops the presenter's loading
        // and resets the button label. Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
            switch (requestCode) {
                case 0:
                    mNoDataView.setVisibility(View.GONE);
                    presenter.hideLoading();
                    addToInventoryBtn.setText("加入清单");
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.bt_create_1, R.id.bt_add_to_inventory})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_create_1:
                startActivityForResult(new Intent(this, InventoryCreateActivity.class), 0);
                break;
            case R.id.bt_add_to_inventory:
                // An empty inventory list sends the user to create one first, using the same
                // request code 0 as bt_create_1. A non-empty list goes to presenter.refresh()
                // instead.
                if (presenter.getInventories().size() == 0) {
                    startActivityForResult(new Intent(this, InventoryCreateActivity.class), 0);
                } else {
                    presenter.refresh();
                }
                break;
        }
    }

    @Override
    public void showLoading3() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEnabled(boolean visible) {
        if (visible) {
            mNoDataView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading3() {
        setResult(RESULT_OK);
        showToast("已加入清单");
        finish();
    }

    @Override
    public List<String> getSelected() {
        return adapter.getSelectedIds();
    }

    @Override
    public Object getPresenter() {
        return getActivity();
    }
}
