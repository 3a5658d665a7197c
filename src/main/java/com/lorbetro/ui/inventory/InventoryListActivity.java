/*
 * Shows the user's inventories in a pull-to-refresh list and acts as the view for an injected
 * InventoryListPresenter, which calls back through the InventoryListView methods below. Injection
 * creates the presenter, and the adapter is built over presenter.getInventoryList(), so injection
 * must happen before the list is set up. Loading starts only when the presenter reports a login.
 * Row taps open the detail screen, image taps open a rename/delete menu, and any result from a
 * started screen triggers a refresh.
 */
package com.lorbetro.ui.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c;
import com.chad.library.a.a.d;
import com.chad.library.a.a.f;
import com.lorbetro.R;
import com.lorbetro.ui.adapter.feed.InventoryAdapter;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.widget.dialog.BottomConfirmDialog;
import com.lorbetro.widget.dialog.ConfirmListener;
import com.lorbetro.widget.dialog.EditDialog;
import com.lorbetro.widget.dialog.EditDialogListener;
import com.lorbetro.widget.dialog.InventoryMenuDialog;
import com.lorbetro.widget.dialog.OnMenuActionListener;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.empty.EmptyLayoutConst;

import java.util.List;
import javax.inject.Inject;

public class InventoryListActivity extends LorbetroBaseActivity implements InventoryListView {

    @BindView(R.id.rcv_inventories)
    RecyclerView rcvInventories;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.inventory_list_empty_layout)
    EmptyLayout emptyLayout;

    @Inject
    InventoryListPresenter presenter;
    /**
     * Built in injectDependencies rather than at field init, because it needs the injected
     * presenter's list; any use before then finds null.
     */
    InventoryAdapter adapter;

    private View emptyView;
    /**
     * Row position of the last image tap that opened the menu. onInventoryRenamed updates this
     * row, so it must still match when the rename result arrives.
     */
    int clickedPosition;

    @Override
    public Object getSelf() {
        return getActivity();
    }

    /**
     * Builds the component, injects presenter, attaches this view, then creates the adapter.
     * initView(Bundle) reads adapter, so this has to run first.
     */
    protected void injectDependencies() {
        DaggerInventoryListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        presenter.attachView(this);
        adapter = new InventoryAdapter(R.layout.layout_inventory_item, presenter.getInventoryList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_list;
    }

    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        initSwipeRefresh();
        initAdapter();
        rcvInventories.setLayoutManager(new LinearLayoutManager(this));
        rcvInventories.setAdapter(adapter);
    }

    private void initTitleBar() {
        // Java asserts are off unless enabled, so these lines do not guard against null at
        // runtime.
        assert tvTitle != null;
        tvTitle.setText("清单列表");
        assert ivAdd != null;
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_title_add));
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InventoryListActivity.this, InventoryCreateActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        assert ivShare != null;
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.red_main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped later by showInventories or onRefreshComplete.
                presenter.refresh();
            }
        });
    }

    private void initAdapter() {
        // The empty view is inflated once and kept, so updateEmptyView can hand the same instance
        // back to adapter.b.
        emptyView = View.inflate(this, R.layout.view_inventory_list_empty, null);
        adapter.b(emptyView);
        adapter.a(true, false, new View(this));

        adapter.e();
        adapter.a(10, true);
        // The f callback's a() asks the presenter for the next page.
        adapter.a(new f() {
            @Override
            public void a() {
                presenter.loadMore();
            }
        });
        adapter.a(new d() {
            @Override
            public void a(View view, int position) {
                // The guard skips the tap when adapter.a() is null or empty, so get(position) is
                // only reached with at least one element.
                if (adapter.a() != null && adapter.a().size() > 0) {
                    openInventoryDetail(adapter.a().get(position));
                }
            }
        });
        adapter.a(new c() {
            @Override
            public void a(a_2 adapter, View view, final int position) {
                // Only child taps on an ImageView open the menu; other child views are ignored.
                // The element is cast to Inventory and captured as final for the dialog callbacks.
                if (view instanceof ImageView) {
                    final Inventory inventory = (Inventory) InventoryListActivity.this.adapter.a().get(position);
                    InventoryMenuDialog.newInstance(InventoryListActivity.this, new OnMenuActionListener() {
                        @Override
                        public void onPublish() {
                            if (inventory != null) {
                                // The edit dialog starts with the current name. On confirm, the
                                // presenter gets the new text and the existing products as a
                                // String array sized to the product list, for example three
                                // products give a String[3].
                                final EditDialog dialog = new EditDialog(InventoryListActivity.this, R.style.Dialog, inventory.getName());
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.enableImeAction();
                                dialog.setListener(new EditDialogListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        Log.d("InventoryListActivity", "update :" + content);
                                        presenter.updateInventory(inventory, content, inventory.getProducts().toArray(new String[inventory.getProducts().size()]));
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }

                        @Override
                        public void onBack() {
                            // Deletion waits for a confirm in the bottom dialog and sends only the
                            // inventory id.
                            BottomConfirmDialog.newInstance(InventoryListActivity.this, 0)
                                    .setConfirmListener(new ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            presenter.deleteInventory(inventory.getId());
                                        }
                                    })
                                    .show();
                        }
                    }).show();
                    // Set right after the menu is shown, before the user can pick rename, so
                    // onInventoryRenamed targets this row.
                    clickedPosition = position;
                }
            }
        });
    }

    protected void loadData() {
        if (presenter.isLoggedIn()) {
            presenter.loadInventories(UserManager.getUserToken(this));
        }
    }

    @Override
    protected String getPageName() {
        return "我的清单";
    }

    public InventoryListActivity getActivity() {
        return this;
    }

    @Override
    public void showInventories(List<Inventory> inventories) {
        // The spinner stops even when inventories is null, and a null list leaves the adapter
        // unchanged.
        swipeRefreshLayout.setRefreshing(false);
        if (inventories != null) {
            adapter.a(inventories, true);
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyLayout.showEmptyView(show, EmptyLayoutConst.INVENTORY_LIST);
    }

    @Override
    public void showNoInternetView(boolean show) {
        emptyLayout.showNoInternetView(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onNotLoggedIn() {
        showToast("未登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoadMoreEnd() {
        adapter.b(false);
        adapter.a(false);
        // adapter.b(null) runs 521 ms later, on the RecyclerView's message queue.
        rcvInventories.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.b(null);
            }
        }, 521L);
    }

    @Override
    public void updateEmptyView() {
        if (adapter.c() == 0) {
            adapter.b(emptyView);
        }
    }

    @Override
    public void onRefreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onInventoryRemoved(int position) {
        // Only a notification is sent here; this method does not change the adapter's data.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onInventoryRenamed(String newName) {
        // Renames the element at clickedPosition in place and redraws that row, so a stale
        // clickedPosition would rename the wrong row.
        adapter.a(clickedPosition).setName(newName);
        adapter.notifyItemChanged(clickedPosition);
        showToast("修改成功");
    }

    /**
     * 进入清单详情页面
     */
    private void openInventoryDetail(Inventory inventory) {
        Intent intent = new Intent(this, InventoryDetailActivity.class);
        // The user id is added only when the user info and its id are both non-null.
        intent.putExtra("Inventory", inventory);
        UserInfo2 userInfo = UserManager.getUserInfo(this);
        if (userInfo != null && userInfo.getId() != null) {
            intent.putExtra("user_id", userInfo.getId());
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0xFFFFFFFF is the int -1, the value of Activity.RESULT_OK, so an OK result hides the
        // empty view. A refresh follows for every result and every request code.
        if (resultCode == 0xFFFFFFFF) {
            showEmptyView(false);
        }
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The base hooks are routed so that initView() injects, initData runs the view setup and
     * initListeners starts loading. The adapter must exist before initData's call, so initView()
     * has to be invoked first.
     */
    @Override
    protected void initView() {
        injectDependencies();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
