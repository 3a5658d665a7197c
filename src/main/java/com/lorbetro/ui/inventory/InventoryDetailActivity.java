/*
 * Shows the products of one inventory list and lets the user refresh, page, open a product, edit
 * the list's description, share the list and delete selected products. The Inventory and the user
 * id come from the launching intent. The injected presenter receives the inventory, is attached to
 * this view, and supplies the product list the adapter shows. The title bar drives edit mode: the
 * edit icon slides in the delete bar, the right-hand text leaves it, and deletion goes through a
 * confirmation dialog to the presenter, which reports back through the InventoryDetailView
 * methods.
 */
package com.lorbetro.ui.inventory;

import android.animation.ObjectAnimator;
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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.adapter.inventory.CheckAllListener;
import com.lorbetro.adapter.inventory.InventoryAdapter;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.widget.dialog.BottomConfirmDialog;
import com.lorbetro.widget.dialog.ConfirmListener;
import com.lorbetro.widget.dialog.EditDialog;
import com.lorbetro.widget.dialog.EditDialogListener;
import com.lorbetro.widget.dialog.ShareDialog;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.empty.EmptyLayoutConst;

import java.util.List;

/**
 * 清单详情页
 */
public class InventoryDetailActivity extends LorbetroBaseActivity implements InventoryDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_title_add)
    ImageView ivAdd;
    @BindView(R.id.tv_inventory_detail_desc)
    TextView tvInventoryDetailDesc;
    @BindView(R.id.contentContainer)
    LinearLayout contentContainer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srlInventoryDetail;
    @BindView(R.id.rcv_inventory_detail)
    RecyclerView rcvInventoryDetail;
    @BindView(R.id.tv_inventory_check_all)
    CheckBox cbInventoryCheckAll;
    @BindView(R.id.deleteContainer)
    RelativeLayout deleteContainer;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    @BindView(R.id.iv_title_send)
    ImageView ivShare;

    /**
     * Built in initData from presenter.getProducts(), so it can only exist after injection.
     */
    InventoryAdapter adapter;
    @Inject
    InventoryDetailPresenter presenter;

    /**
     * Read from the "Inventory" extra; initTitle, share and the description dialog dereference it,
     * so the launching intent must carry it.
     */
    Inventory inventory;
    String userId;
    /**
     * Extras of the launching intent, reused by share() to hold share parameters.
     */
    private Bundle extras;
    protected void initData() {
        Intent intent = getIntent();
        inventory = (Inventory) intent.getSerializableExtra("Inventory");
        userId = intent.getStringExtra("user_id");
        extras = intent.getExtras();

        // Must come before setInventory, attachView and the adapter construction, all of which use
        // presenter.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);

        presenter.setInventory(inventory);
        presenter.attachView(this);

        adapter = new InventoryAdapter(R.layout.item_inventory_product_detail, presenter.getProducts(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_detail;
    }

    /**
     * initAdapter runs before setAdapter so the header and listeners are in place when the
     * RecyclerView first binds.
     */
    protected void initViews(Bundle savedInstanceState) {
        initAdapter();
        initTitle();
        initRefresh();

        rcvInventoryDetail.setLayoutManager(new LinearLayoutManager(this));
        rcvInventoryDetail.setAdapter(adapter);
    }

    private void initAdapter() {
        // Inflated without a parent because the adapter places the header view itself.
        View v = View.inflate(this, R.layout.layout_header, null);
        adapter.addHeaderView(v);

        adapter.setLoadMoreConfig(true, false, new View(this));
        adapter.enableLoadMore();

        // Paging callback that forwards each request for more items to presenter.loadMore.
        adapter.setOnLoadMoreListener(new com.chad.library.a.a.f() {
            @Override
            public void a() {
                presenter.loadMore();
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int i) {
                // Position i is used directly as an index into getData(). A null entry counts as
                // not yet loaded and shows a wait toast instead of opening details.
                if ( adapter.getData() != null && adapter.getData().size() > 0 ) {

                    ProductDetails data = (ProductDetails) adapter.getData().get(i);

                    if ( data == null ) {
                        showToast("加载中，请稍后");
                        return;
                    }

                    openProductDetails(data.getId());
                }
            }
        });
    }


    /**
     * 定制title
     */
    private void initTitle() {
        assert tvTitle != null;
        tvRight.setText("取消");
        tvTitle.setText(inventory.getName());
        // The description is set only when non-empty; otherwise the view keeps the text its layout
        // gives it.
        if (!StringUtils.isEmpty(inventory.getDesc())) {
            tvInventoryDetailDesc.setText(inventory.getDesc());
        }
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
        ivShare.setVisibility(View.VISIBLE);
    }


    private void initRefresh() {
        srlInventoryDetail.setColorSchemeResources(R.color.color_confirm_text);
        // Pull-to-refresh goes to refreshProducts; the spinner keeps running until the presenter
        // calls hideRefresh.
        srlInventoryDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshProducts();
            }
        });
    }


    protected void loadData() {
        // The first load is skipped whenever the presenter reports needLoad as false.
        if (presenter.needLoad())
            presenter.loadProducts();
    }

    /**
     * 分享清单
     */
    public void share() {
        // Sharing is refused while the presenter's product list is empty.
        if (presenter.getProducts().size() == 0) {
            showToast("该清单暂无商品，无法分享！");
            return;
        }
        extras.putString("webPath", inventory.getWeb_path());
        extras.putString("imgUrl", "https://cdn.example/app_logo.png");

        extras.putString("title", "我分享了安测清单《" + inventory.getName() + "》。高标准检测，全是尖儿货，安测测过我放心。\n");

        // Empty-description fallback: a null or "" description gives the fixed site caption, while
        // a description such as "Snacks" is used as it is.
        if (inventory.getDesc() != null && !inventory.getDesc().equals("")) {
            extras.putString("product_buy_details", inventory.getDesc());
        } else {
            extras.putString("product_buy_details", "安测网 brand.example");
        }
        // Carries the same image, title, link and description as the bundle above; this object is
        // what the ShareDialog receives.
        ShareInfo info = new ShareInfo("https://cdn.example/app_logo.png", "我分享了安测清单《" + inventory.getName() + "》。高标准检测，全是尖儿货，安测测过我放心。\n", inventory.getWeb_path(),
                TextUtils.isEmpty(inventory.getDesc())? "安测网 brand.example" : inventory.getDesc());

        ShareDialog dialog = new ShareDialog(this);
        dialog.setShareInfo(info);
        dialog.show();

    }


    /**
     * 底部删除栏的显示/隐藏动画
     */
    private void animateDeleteContainer(boolean isSHow) {
        // Uses the measured height, which is 0 before the first layout pass; the slide then covers
        // no distance.
        float barHeight = deleteContainer.getMeasuredHeight();
        Logger2.debug("barHeight = " + barHeight + ",y = " + deleteContainer.getY());

        if (isSHow) {
            // The bar is moved down by its full height before being made visible, so it does not
            // flash in place; with a 120 px bar translationY animates from 120 to 0 in 200 ms.
            deleteContainer.setTranslationY(barHeight);
            deleteContainer.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(deleteContainer, "translationY", barHeight, 0);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        } else {
            // Hiding only slides the bar out (0 to 120 px for the same bar); its visibility stays
            // as it is, and exitEditMode sets it to GONE directly instead.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(deleteContainer, "translationY", 0, barHeight);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        }
    }

    @Override
    public void setDesc(String desc) {
        // An empty description shows a tap-to-add prompt; a non-empty one is displayed and also
        // confirmed with a success toast.
        if (TextUtils.isEmpty(desc)) {
            tvInventoryDetailDesc.setText("点击添加清单描述");
        } else {
            tvInventoryDetailDesc.setText(desc);
            showToast("修改成功");
        }
    }

    @Override
    public void reloadProducts() {
        // Turns off load-more and edit mode at once, then posts the header call on the
        // RecyclerView so it runs on the main thread 521 ms later.
        adapter.setLoadMoreEnabled(false);
        adapter.setEditMode(false);

        rcvInventoryDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.addHeaderView(null);
            }
        }, 521L);
    }

    @Override
    public void openProductDetails(String productId) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("product_id", productId);
        // Request code 522; onActivityResult refreshes the list whatever the code or result.
        startActivityForResult(intent, 522);
    }

    @Override
    public void setEmptyVisible(boolean show) {
        emptyLayout.showEmptyView(show, EmptyLayoutConst.INVENTORY_DETAIL);
    }

    @Override
    public void setNoInternetVisible(boolean show) {
        // The retry action on the no-internet view repeats the full loadProducts call.
        emptyLayout.showNoInternetView(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadProducts();
            }
        });
    }

    @Override
    public void refreshItem(int index) {
        // Only notifies the adapter; the presenter's list must already hold the change at this
        // adapter position, and the same holds for removeItem below.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void removeItem(int index) {
        adapter.notifyItemRemoved(index);
    }

    @Override
    public void onNotLogin() {
        showToast("未登录");
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void hideRefresh() {
        srlInventoryDetail.setRefreshing(false);
    }

    @Override
    public void exitEditMode() {
        // Resets the title bar and hides the delete bar at once without animation. It unchecks
        // check-all, clears the adapter's editMode flag and refreshes the products. It leaves the
        // adapter's selection list as it is.
        tvRight.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
        deleteContainer.setVisibility(View.GONE);
        cbInventoryCheckAll.setChecked(false);
        adapter.editMode = false;
        presenter.refreshProducts();
    }

    public InventoryDetailActivity getSelf() {
        return this;
    }

    /**
     * Returns this activity itself, typed as Object.
     */
    public Object getHostActivity() {
        return getSelf();
    }

    @OnClick({R.id.iv_title_send, R.id.iv_title_add, R.id.tv_right, R.id.tv_inventory_detail_desc, R.id.tv_inventory_check_all, R.id.tv_delete})
    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the ids listed in @OnClick are handled
        // below.
        super.onClick(v);
        switch (v.getId()) {
            //分享
            case R.id.iv_title_send:
                share();
                break;

            //显示编辑界面
            case R.id.iv_title_add:
                // Registered again on each tap, and before the empty check, so the check-all box
                // follows the adapter's all-selected state even when editing is refused.
                adapter.setCheckAllListener(new CheckAllListener() {
                    @Override
                    public void onCheckAllChanged(boolean isChecked) {
                        cbInventoryCheckAll.setChecked(isChecked);
                    }
                });
                // An empty list stops here with a toast, before the delete bar appears.
                if ( adapter.getData().size() == 0 ) {
                    showToast("商品为空，不能编辑");
                    return;
                }
                // Every tap on the edit icon resets the selection and the check-all state, even
                // when already in edit mode.
                animateDeleteContainer(true);
                ivShare.setVisibility(View.GONE);
                adapter.getSelected().clear();
                adapter.selectAllFlag = false;
                cbInventoryCheckAll.setChecked(false);
                // Only the first tap switches modes: it sets the flag, swaps the edit icon for the
                // cancel text and gives the share icon a 15 dp right margin.
                if (!adapter.editMode) {
                    adapter.editMode = true;
                    adapter.setEditMode(false);

                    ivAdd.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.rightMargin = DensityUtil.dp2px(15.0F);
                    ivShare.setLayoutParams(layoutParams);
                }
                break;

            //退出编辑
            case R.id.tv_right:
                // Cancel undoes edit mode: the bar slides out, the selection is cleared, the share
                // icon goes back to a 5 dp margin, and the edit icon returns.
                animateDeleteContainer(false);
                ivShare.setVisibility(View.VISIBLE);
                adapter.editMode = false;
                adapter.getSelected().clear();
                adapter.selectAllFlag = false;
                cbInventoryCheckAll.setChecked(false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.rightMargin = DensityUtil.dp2px(5.0F);
                ivShare.setLayoutParams(layoutParams);
                tvRight.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
                adapter.setEditMode(false);
                break;

            //编辑清单描述
            case R.id.tv_inventory_detail_desc:
                showEditDescDialog();
                break;

            //全选商品
            case R.id.tv_inventory_check_all:
                // Tapping check-all first empties the selection and then leaves it to
                // adapter.refreshSelection and setEditMode(false).
                adapter.getSelected().clear();
                adapter.refreshSelection();
                adapter.setEditMode(false);
                break;

            //删除商品
            case R.id.tv_delete:
                // At least one product must be selected. The confirmed call passes only the user
                // and inventory ids; the chosen ids are exposed through getSelectedIds.
                if ( adapter.getSelected().size() == 0 ) {
                    showToast("您还没有选择一个商品");
                    return;
                }

                BottomConfirmDialog bottomDialog = BottomConfirmDialog.newInstance(this, 1);
                bottomDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.removeProducts(userId, inventory.getId());
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "清单详情";
    }

    private void showEditDescDialog() {
        // The dialog is prefilled with the current description, and a tap outside dismisses it
        // without saving.
        final EditDialog dialog = new EditDialog(this, R.style.Lorbetro_Theme_Dialog_Custom, inventory.getDesc());
        dialog.setCanceledOnTouchOutside(true);

        dialog.setListener(new EditDialogListener() {
            @Override
            public void onConfirm(String editContent) {
                // updateDesc runs only when the entered text differs from what the description
                // view shows now; the dialog closes in both cases.
                if (!tvInventoryDetailDesc.getText().equals(editContent)) {
                    presenter.updateDesc(userId, inventory, editContent);
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity causes a refresh, so changes made in product details show up
        // here.
        presenter.refreshProducts();
    }

    @Override
    public List<String> getSelectedIds() {
        // Hands out whatever adapter.getSelected() returns; no copy is made here.
        return adapter.getSelected();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call made in initData.
        presenter.detachView();
    }

    /**
     * initView runs initData(), initData(Bundle) runs initViews, and initListeners runs loadData;
     * the base class decides when each is called.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
