/*
 * Lists the user's inventories in a pull-to-refresh RecyclerView and acts as the InventoryListView
 * that its presenter calls back with results. initView() has to run before initData(): it creates
 * the presenter and builds the adapter over presenter.getInventories(). initData() then wires the
 * header, the refresh gesture and the adapter callbacks, all of which call into that presenter.
 * Row taps open InventoryDetailActivity, taps on a row's ImageView open a rename-or-delete menu,
 * and the add icon opens InventoryCreateActivity. When either started activity returns,
 * onActivityResult calls presenter.clear(), the same call used by pull-to-refresh and the
 * no-internet retry.
 */
package com.lorbetro.ui.activity.impl;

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
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.InventoryBatchView;
import com.lorbetro.ui.activity.contract.InventoryListView;
import com.lorbetro.ui.adapter.feed.InventoryAdapter;
import com.lorbetro.ui.widget.dialog.BottomConfirmDialog;
import com.lorbetro.ui.widget.dialog.CancelListener;
import com.lorbetro.ui.widget.dialog.ChoiceResultListener;
import com.lorbetro.ui.widget.dialog.EditDialog;
import com.lorbetro.ui.widget.dialog.InventoryMenuDialog;
import com.lorbetro.ui.widget.dialog.StringSelectListener;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

import java.util.List;

public class InventoryListActivity extends LorbetroBaseActivity implements InventoryListView {

    @BindView(R.id.rcv_inventories)
    RecyclerView rcvInventories;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Created in initView(); every listener set up below calls into it, so none of them may fire
     * before initView() has run.
     */
    InventoryBatchView presenter;
    InventoryAdapter adapter;

    // position of the item whose menu was opened last
    int clickedPosition;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initHeader();
        initSwipeRefresh();
        initAdapter();
        // The adapter is attached only after initAdapter() has given it the header and callbacks.
        rcvInventories.setLayoutManager(new LinearLayoutManager(this));
        rcvInventories.setAdapter(adapter);
    }

    private void initHeader() {
        assert tvTitle != null;
        tvTitle.setText("清单列表");

        assert ivAdd != null;
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIntent = new Intent(InventoryListActivity.this, InventoryCreateActivity.class);
                // Request code 0 marks creation and 1 marks detail, but onActivityResult does not
                // check the code, so both lead to the same refresh.
                startActivityForResult(createIntent, 0);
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
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh delegates to presenter.clear(); the spinner is turned off later by
                // showInventories() or stopRefresh() when the presenter answers.
                presenter.clear();
            }
        });
    }

    private void initAdapter() {

        // Inflated with a null parent, so the header gets no layout params from a container before
        // it is handed to the adapter.
        final View view = View.inflate(this, R.layout.inventory_list_layout_header, null);

        adapter.b(view);
        adapter.a(true, false, new View(this));
        adapter.e();
        adapter.a(10, true);

        adapter.a(new f() {
            @Override
            public void a() {
                // Calls presenter.load(), the same method initListeners() uses when the presenter
                // reports changes.
                presenter.load();
            }
        });

        adapter.a(new d() {
            @Override
            public void a(View view, int position) {
                // The guard skips the tap when the adapter's list is null or empty; otherwise that
                // row's Inventory goes to openDetail().
                if (adapter.a() != null && adapter.a().size() > 0) {
                    openDetail(adapter.a().get(position));
                }
            }
        });

        adapter.a(new c() {
            @Override
            public void a(a_2 adapter, final View view, final int position) {

                // Only taps on an ImageView inside the row open the menu; the Inventory is read
                // once here, so the dialogs below keep acting on this object even if the list
                // changes while they are open.
                if (view instanceof ImageView) {
                    final Inventory inventory = InventoryListActivity.this.adapter.a().get(position);

                    InventoryMenuDialog.create(InventoryListActivity.this, new ChoiceResultListener() {
                        @Override
                        public void onAccept() {
                            // Accept renames: the dialog starts with the current name and, on
                            // confirm, sends the new name together with the inventory's unchanged
                            // products.
                            if (inventory != null) {
                                final EditDialog dialog = new EditDialog(InventoryListActivity.this, R.string.title_rename, inventory.getName());
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.enableDoneAction();
                                dialog.setConfirmListener(new StringSelectListener() {
                                    @Override
                                    public void onSelected(String item) {
                                        Log.d("InventoryListActivity", "update :" + item);
                                        // The products are copied into an array of exactly their
                                        // size, so three products give a String[3] for
                                        // updateInventory.
                                        String[] prods = new String[inventory.getProducts().size()];
                                        inventory.getProducts().toArray(prods);
                                        presenter.updateInventory(inventory, item, prods);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }

                        @Override
                        public void onReject() {
                            // This first shows a confirmation dialog; presenter.filter() runs with
                            // this inventory's id only when that dialog calls back onCancel.
                            BottomConfirmDialog.create(InventoryListActivity.this, 0).setConfirmListener(new CancelListener() {
                                @Override
                                public void onCancel() {
                                    presenter.filter(inventory.getId());
                                }
                            }).show();
                        }
                    }).show();
                    // Recorded after the menu is shown so showMessage() can later rename and
                    // redraw this same row.
                    clickedPosition = position;
                }
            }
        });
    }

    /**
     * The Inventory goes in as an extra, and user_id is added only when a stored user with a
     * non-null id exists, so the detail screen may get no user_id.
     */
    private void openDetail(Inventory inventory) {
        Intent detailIntent = new Intent(InventoryListActivity.this, InventoryDetailActivity.class);
        detailIntent.putExtra("Inventory", inventory);
        UserInfo2 info2 = UserLocalStore.getUserInfo(this);
        if (info2 != null && info2.getId() != null) {
            detailIntent.putExtra("user_id", info2.getId());
        }
        startActivityForResult(detailIntent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_list;
    }

    @Override
    protected void initView() {
        presenter = new InventoryListPresenterImpl(this);
        adapter = new InventoryAdapter(R.layout.item_inventory_list, presenter.getInventories());
    }

    @Override
    protected void initListeners() {
        // The first load happens here only if the presenter reports changes; otherwise the list
        // waits for a refresh or a returning activity.
        if (presenter.hasChanges()) {
            presenter.load();
        }
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    @Override
    public void showMessage(String msg) {
        // The message is taken as the new name of the row whose menu was opened last: with
        // clickedPosition 2, row 2 gets the name and only that row is redrawn.
        adapter.a(clickedPosition).setName(msg);
        adapter.notifyItemChanged(clickedPosition);
        showSuccessToast("修改成功");
    }

    @Override
    public void showInventories(List<Inventory> items) {
        // The spinner stops even when items is null; a null list leaves the adapter's rows as they
        // were.
        swipeRefreshLayout.setRefreshing(false);
        if (items != null) {
            adapter.a(items, true);
        }
    }

    @Override
    public void reload() {
        adapter.b(false);
        adapter.a(false);
        // The last adapter call is posted through the RecyclerView and runs 521 ms later on the
        // main thread, after the two calls above.
        rcvInventories.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.b(null);
            }
        }, 521);
    }

    @Override
    public void showEmpty(boolean show) {
        // This toggles the empty-state view, not the swipe spinner; stopRefresh
        // stops the spinner.
        emptyLayout.showEmpty(show, EmptyLayoutConst.INVENTORY_LIST);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void openLogin() {
        showToast("未登录");
        // The activity finishes after starting login, so going back from LoginActivity does not
        // return to this list.
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void selectItem(int position) {
        // Only the removal is signalled; as RecyclerView expects, the item must already be gone
        // from the adapter's list, or row positions will disagree with the data.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void setEmptyVisible(boolean show) {
        // Shows or hides the no-internet state, whose retry tap calls presenter.clear() as
        // pull-to-refresh does.
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clear();
            }
        });
    }

    public InventoryListActivity getSelf() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning activity triggers presenter.clear(), whatever the request or result
        // code; RESULT_OK also hides the empty view first.
        if (resultCode == RESULT_OK) {
            showEmpty(false);
        }
        presenter.clear();
    }
}
