/*
 * Shows one list and its products, and lets the user edit the description, select and delete
 * products, share the list and open a product. initView takes the serialized Inventory and the
 * user id from the launching intent, builds InventoryDetailPresenterImpl around that inventory,
 * and gives the presenter's product list to a ProductSelectAdapter. Clicks, pull-to-refresh and
 * dialogs call into the presenter, and the presenter answers through the InventoryDetailView
 * callbacks below, which show empty or no-network states, stop the spinner and notify the adapter.
 * Edit mode lives in the adapter's editMode, allSelected and selected-id fields, which this
 * activity sets directly.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.beans.e.ShareItem;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.contract.InventoryDetailView;
import com.lorbetro.ui.activity.contract.InventoryProductView;
import com.lorbetro.ui.widget.dialog.BottomConfirmDialog;
import com.lorbetro.ui.widget.dialog.CancelListener;
import com.lorbetro.ui.widget.dialog.EditDialog;
import com.lorbetro.ui.widget.dialog.ShareDialog;
import com.lorbetro.ui.widget.dialog.StringSelectListener;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

import java.util.List;

/**
 * 清单详情
 */
public class InventoryDetailActivity extends LorbetroBaseActivity implements InventoryDetailView {

    @BindView(R.id.srl_inventory_detail)
    SwipeRefreshLayout srlInventoryDetail;
    @BindView(R.id.rc_inventory_detail)
    RecyclerView rcvInventoryDetail;
    @BindView(R.id.tv_inventory_detail_desc)
    TextView tvInventoryDetailDesc;
    @BindView(R.id.cb_inventory_check_all)
    CheckBox cbInventoryCheckAll;
    @BindView(R.id.rl_inventory_detail_delete_container)
    RelativeLayout rlInventoryDetailDeleteContainer;
    @BindView(R.id.layout_empty)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Read from the "Inventory" extra in initView; the title, description, id and web path all
     * come from it, and the presenter is built around the same object.
     */
    Inventory inventory;
    String userId;

    ProductSelectAdapter adapter;
    InventoryProductView inventoryPresenter;
    /**
     * The launching intent's extras; shareInventory writes its share fields into this bundle.
     */
    private Bundle extras;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_details;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        inventory = (Inventory) intent.getSerializableExtra("Inventory");
        userId = intent.getStringExtra("user_id");
        extras = getIntent().getExtras();
        // The presenter has to exist before the adapter, because the adapter is built from its
        // getProducts() result.
        inventoryPresenter = new InventoryDetailPresenterImpl(this, inventory);
        adapter = new ProductSelectAdapter(R.layout.list_item_product_inventory, inventoryPresenter.getProducts(), this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Everything here uses the adapter and presenter built in initView.
        initAdapter();
        initTitle();
        initRefresh();
        rcvInventoryDetail.setLayoutManager(new LinearLayoutManager(this));
        rcvInventoryDetail.setAdapter(adapter);
    }

    private void initAdapter() {
        View header = View.inflate(this, R.layout.layout_inventory_detail_banner, null);
        adapter.b(header);
        adapter.a(true, false, new View(this));
        adapter.e();
        // The no-argument callback registered with the adapter asks the presenter to refreshList.
        adapter.a(new com.chad.library.a.a.f() {
            @Override
            public void a() {
                inventoryPresenter.refreshList();
            }
        });
        adapter.a(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int position) {
                // The clicked position indexes the collection returned by adapter.a(). If that
                // collection is empty the click is ignored, and a null entry at that position
                // shows a "loading, please wait" toast instead of opening the details.
                if (adapter.a() != null && adapter.a().size() > 0) {
                    ProductDetails details = (ProductDetails) adapter.a().get(position);
                    if (details == null) {
                        showToast("加载中，请稍后");
                    } else {
                        showCode(details.getId());
                    }
                }
            }
        });
    }

    private void initTitle() {
        assert tvTitle != null;
        // Gives tvRight the "Cancel" label that edit mode shows and hides.
        tvRight.setText("取消");
        tvTitle.setText(inventory.getName());
        // With no description, the layout's own text for that view is kept.
        if (!StringUtil.isEmpty(inventory.getDesc())) {
            tvInventoryDetailDesc.setText(inventory.getDesc());
        }
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.add));
        ivShare.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        srlInventoryDetail.setColorSchemeResources(R.color.colorPrimary);
        srlInventoryDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes to the presenter through showEmpty; clearList is what stops
                // the spinner afterwards.
                inventoryPresenter.showEmpty();
            }
        });
    }

    /**
     * Fills the description line, not the title. An empty value shows the "tap to add a list
     * description" hint, and any other value is shown together with a "modified successfully"
     * toast.
     */
    @Override
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvInventoryDetailDesc.setText("点击添加清单描述");
        } else {
            tvInventoryDetailDesc.setText(title);
            showSuccessToast("修改成功");
        }
    }

    @Override
    public void setEditable(boolean isEditable) {
        // The flag is forwarded as the empty layout's show flag, together with the list-detail
        // kind.
        emptyLayout.showEmpty(isEditable, EmptyLayoutConst.INVENTORY_DETAIL);
    }

    @Override
    public void clearList() {
        // Only stops the refresh spinner; the list itself is left untouched.
        srlInventoryDetail.setRefreshing(false);
    }

    @Override
    public void setCount(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setChecked(boolean checked) {
        // The no-network state gets a retry click that reloads through loadData.
        emptyLayout.showNoInternet(checked, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryPresenter.loadData();
            }
        });
    }

    public InventoryDetailActivity getActivity() {
        return this;
    }

    private void showDescEditDialog() {
        final EditDialog dialog = new EditDialog(this, R.style.semitransparent_dialog, inventory.getDesc());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setConfirmListener(new StringSelectListener() {
            @Override
            public void onSelected(String name) {
                // The save runs only when the displayed description does not equal the entered
                // text by equals; either way the dialog closes.
                if (!tvInventoryDetailDesc.getText().equals(name)) {
                    inventoryPresenter.saveInventory(userId, inventory, name);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void initListeners() {
        // On setup, data is loaded only when the presenter reports it holds nothing yet.
        if (inventoryPresenter.isEmpty()) {
            inventoryPresenter.loadData();
        }
    }

    /**
     * Serves as the not-logged-in path: it shows a "not logged in" toast, opens LoginActivity and
     * closes this screen.
     */
    @Override
    public void showProgress() {
        showToast("未登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick({R.id.iv_add, R.id.tv_right, R.id.tv_inventory_detail_desc, R.id.cb_inventory_check_all, R.id.bt_inventory_detail_delete,
            R.id.iv_share})
    @Override
    public void onClick(View v) {
        // The base class's onClick runs first for every click, and then this switch handles the
        // ids bound here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_share:
                shareInventory();
                break;
            case R.id.iv_add:
                // Each tap registers the listener again, which keeps the select-all checkbox in
                // step with the adapter's selection.
                adapter.setListener(new SelectionListener() {
                    @Override
                    public void onSelectionChanged(boolean isSelected) {
                        getActivity().cbInventoryCheckAll.setChecked(isSelected);
                    }
                });
                // With no items, edit mode is refused with a toast. Otherwise the selection is
                // reset on each tap, even when edit mode is already on.
                if (adapter.a().size() == 0) {
                    showToast("商品为空，不能编辑");
                } else {
                    adapter.getSelectedIds().clear();
                    adapter.allSelected = false;
                    cbInventoryCheckAll.setChecked(false);
                    if (!adapter.editMode) {
                        rlInventoryDetailDeleteContainer.setVisibility(View.VISIBLE);
                        adapter.editMode = true;
                        adapter.a(false);
                        // INVISIBLE rather than GONE keeps the add icon's slot, so the share icon,
                        // re-laid LEFT_OF iv_add with a 15dp right margin, stays anchored. The
                        // Cancel case restores a 5dp margin.
                        ivAdd.setVisibility(View.INVISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.LEFT_OF, R.id.iv_add);
                        params.rightMargin = DensityUtil.dpToPx(15.0F);
                        ivShare.setLayoutParams(params);
                    }
                }
                break;
            case R.id.tv_inventory_detail_desc:
                showDescEditDialog();
                break;
            case R.id.cb_inventory_check_all:
                adapter.getSelectedIds().clear();
                adapter.toggleSelectAll();
                adapter.a(false);
                break;
            case R.id.tv_right:
                // Leaves edit mode: it clears the selection and select-all, puts the share icon
                // back with a 5dp margin, hides the delete bar and Cancel, and shows the add icon
                // again.
                adapter.editMode = false;
                adapter.getSelectedIds().clear();
                adapter.allSelected = false;
                cbInventoryCheckAll.setChecked(false);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params1.addRule(RelativeLayout.LEFT_OF, R.id.iv_add);
                params1.rightMargin = DensityUtil.dpToPx(5.0F);
                ivShare.setLayoutParams(params1);
                rlInventoryDetailDeleteContainer.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.add));
                adapter.a(false);
                break;
            case R.id.bt_inventory_detail_delete:
                // Deleting needs at least one selected id; otherwise a "you have not selected a
                // product" toast is shown.
                if (adapter.getSelectedIds().size() == 0) {
                    showToast("您还没有选择一个商品");
                } else {
                    BottomConfirmDialog.create(this, 1)
                            .setConfirmListener(new CancelListener() {
                                @Override
                                public void onCancel() {
                                    // Confirming the dialog calls searchProduct with the user id
                                    // and this list's id, while getCodes returns the adapter's
                                    // selected ids.
                                    inventoryPresenter.searchProduct(userId, inventory.getId());
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * Restores the non-edit header, hides the delete bar, unchecks select-all and clears editMode,
     * then asks the presenter to reload through showEmpty.
     */
    @Override
    public void finishEdit() {
        tvRight.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.add));
        rlInventoryDetailDeleteContainer.setVisibility(View.GONE);
        cbInventoryCheckAll.setChecked(false);
        adapter.editMode = false;
        inventoryPresenter.showEmpty();
    }

    @Override
    public void reload() {
        adapter.b(false);
        adapter.a(false);
        // The third adapter call is posted on the RecyclerView and runs on the UI thread after a
        // 521 ms delay.
        rcvInventoryDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.b(null);
            }
        }, 521);

    }

    @Override
    public List<String> getCodes() {
        // Returns the adapter's own list of selected ids.
        return adapter.getSelectedIds();
    }

    @Override
    public void selectItem(int position) {
        // Tells the adapter that one row at this position was removed. The data behind the adapter
        // must already lack that row, or the RecyclerView's item counts disagree.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void submit() {
        adapter.notifyDataSetChanged();
    }

    public void shareInventory() {
        // Sharing needs at least one product; otherwise a "this list has no products and cannot be
        // shared" toast is shown.
        if (inventoryPresenter.getProducts().size() == 0) {
            showToast("该清单暂无商品，无法分享！");
        } else {
            extras.putString("webPath", inventory.getWeb_path());
            extras.putString("imgUrl", "http://images.example/share_icon.png");
            // The title quotes the list name and ends with a newline; the same text is built again
            // below for the ShareItem.
            extras.putString("title", "我分享了示例清单《" + inventory.getName() + "》。高标准检测，全是尖儿货，示例测过我放心。\n");
            // A null or empty description falls back to a fixed site line, both in extras and in
            // the ShareItem passed to ShareDialog.
            if (inventory.getDesc() == null || inventory.getDesc().equals("")) {
                extras.putString("product_buy_details", "示例网 shop.example");
            } else {
                extras.putString("product_buy_details", inventory.getDesc());
            }

            String url = inventory.getWeb_path();
            String title = "我分享了示例清单《" + inventory.getName() + "》。高标准检测，全是尖儿货，示例测过我放心。\n";
            String des;
            if (TextUtils.isEmpty(inventory.getDesc())) {
                des = "示例网 shop.example";
            } else {
                des = inventory.getDesc();
            }
            ShareDialog dialog = new ShareDialog(this);
            dialog.setContent(new ShareItem("http://images.example/share_icon.png", title, url, des));
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return reloads through showEmpty, whatever the request and result codes, so coming
        // back from product details refreshes the list.
        inventoryPresenter.showEmpty();
    }

    @Override
    public void showCode(String code) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("product_id", code);
        // onActivityResult does not check this request code.
        startActivityForResult(intent, 522);
    }

    @Override
    public Object getPresenter() {
        // Returns this activity, not inventoryPresenter.
        return getActivity();
    }
}
