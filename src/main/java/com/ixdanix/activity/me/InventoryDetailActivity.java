/*
 * Shows one inventory list's products in a paged, pull-to-refresh list, lets the user edit the
 * list's description, share it, and delete checked products. Each page of ids comes back through
 * handler, which appends a null row to dataList and an id to loadedProductIdList for each id, then
 * asks for that id's details; mProductHandler writes each reply into the matching slot. The two
 * lists must stay index-aligned: refresh, onRestart and doSureClick always change both together.
 * Deletions are sent to the server one id at a time, and the remaining ids are returned to the
 * caller as the activity result.
 */
package com.ixdanix.activity.me;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.ui.ShareActivity;
import com.lorbetro.util.StringUtils;
import com.ixdanix.activity.BaseImplActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.ixdanix.adapter.me.InventoryProductsAdapter;
import com.ixdanix.config.CommonConfig;
import com.ixdanix.dialog.TipsDialogFragment;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.me.Inventory;
import com.ixdanix.model.me.InventoryDetail;
import com.ixdanix.model.product.ProductDetails;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.EditDialog;
import com.ixdanix.ui.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.ixdanix.ui.widget.footerrecyclerview.FooterRecyclerViewAdapter;
import com.ixdanix.ui.widget.footerrecyclerview.LoadingFooterUtil;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 清单详情
 */
public class InventoryDetailActivity extends BaseImplActivity implements
		TipsDialogFragment.DialogFragmentClickImpl {
	/**
	 * Request code for the share screen; onActivityResult compares the returned result code
	 * against this same value.
	 */
	private static final int REQUESTSHAER = 100;

	/**
	 * Passed to HomeActivity under "go_witch_fragment_home" when the empty view's button is
	 * tapped.
	 */
	private static final int GOTOYOUPIN = 101;
	/**
	 * Key of the result extra that doSureClick fills with list_id.
	 */
	public static final String RESULT_EXTRA_INVENTORY_ID = "inventory_id";
	/**
	 * Key of the result extra that doSureClick fills with the remaining ids as a JSON array
	 * string.
	 */
	public static final String RESULT_EXTRA_PRODUCT_ID_LIST = "product_id_list";

	private ViewStub viewStubEmpty;
	private View mViewEmpty;
	/**
	 * 庫存清單描述
	 */
	TextView describeTv;
	/**
	 * 产品列表
	 */
	private RecyclerView productsRcv;

	/**
	 * 底部确认删除全选布局
	 */
	RelativeLayout rl_check;
	/**
	 * 全选
	 */
	CheckBox checkAllBtn;
	/**
	 * 确认删除
	 */
	Button deleteBtn;

	private SwipeRefreshLayout swipeRefreshLayout;
	private FooterRecyclerViewAdapter footerRecyclerViewAdapter;
	private InventoryProductsAdapter productsAdapter;

	/**
	 * Backs productsAdapter directly; an entry stays null until its product details arrive.
	 */
	private List<ProductDetails> dataList = new ArrayList<ProductDetails>();
	/**
	 * 当前获取数据的offset
	 */
	int offset = 1;
	String webPath = "";
	/**
	 * 标记已经获取了哪些Product, 这些Product 可以是 商品是否在清单中的productid通过
	 * {@link com.ixdanix.net.HttpUtils#getProducts} 获取到详细信息
	 */
	private List<String> loadedProductIdList;
	// 由上一页面传入的位置
	private int mPosition;
	/**
	 * Shared for parsing both kinds of response and for serialising the id list in the result.
	 */
	private Gson gson = new Gson();

	@Override
	public void initData() {
		loadedProductIdList = new ArrayList<>();

		// The launching intent must carry a Serializable "Inventory" extra, because its fields are
		// read without a null check.
		Intent intentThis = getIntent();
		Inventory inventory = (Inventory) intentThis
				.getSerializableExtra("Inventory");
		user_id = intentThis.getStringExtra("user_id");
		mPosition = intentThis.getIntExtra("mPosition", -1);
		list_id = inventory.getId();
		listName = inventory.getName();
		listDesc = inventory.getDesc();
		webPath=inventory.getWeb_path();
		// The extras bundle is kept so showShare can add its keys to it and forward it.
		bundle=intentThis.getExtras();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 清空数据
		dataList.clear();
		// 清空LoadedId
		loadedProductIdList.clear();
		//刷新数据
		offset = 1;
		// Every return to the foreground reloads from the first page, so rows reflect changes made
		// on other screens.
		getData();
	}

	@Override
	protected void findViewbyId() {
		super.findViewbyId();
		viewStubEmpty = (ViewStub) findViewById(R.id.viewstub_empty);
		describeTv = finder
				.find(R.id.activity_inventory_detail_scribe_tv);
		productsRcv = finder
				.find(R.id.activity_inventory_detail_data_rcv);
		rl_check = (RelativeLayout) finder
				.find(R.id.activity_inventory_detail_bottom_container);
		checkAllBtn = (CheckBox) finder.find(R.id.activity_inventory_detail_check_all_cb);
		deleteBtn = (Button) finder.find(R.id.activity_inventory_detail_delete_btn);

		swipeRefreshLayout =(SwipeRefreshLayout) finder.find(R.id.activity_inventory_detail_srl);
		swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);

		// Reads listName and listDesc, so initData must already have run.
		tv_title.setText(listName);

		if (!StringUtils.isEmpty(listDesc)) {
			describeTv.setText(listDesc);
		}
		// 根据是否有商品显示空视图
		processViewStub(getIntent().getBooleanExtra("noItem", false));

		productsAdapter = new InventoryProductsAdapter(dataList);

		// The footer adapter wraps productsAdapter, so every notify call in this class goes
		// through the wrapper.
		footerRecyclerViewAdapter = new FooterRecyclerViewAdapter(productsAdapter);

		productsRcv.setLayoutManager(new LinearLayoutManager(this));
		productsRcv.setAdapter(footerRecyclerViewAdapter);
	}

	@Override
	protected void setListener() {
		super.setListener();

		checkAllBtn.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		describeTv.setOnClickListener(this);

		// 设置滚动监听，当滚动到底部时需要开始获取下一页的数据
		productsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
			@Override
			public void onLoadNextPage(View view) {
				super.onLoadNextPage(view);
				// Paging stops once the footer is in state 2, the state the handlers set when no
				// more items are expected. It also waits while a pull-to-refresh is running, so a
				// refresh and a next-page request don't both append rows.
				if (LoadingFooterUtil.getState(footerRecyclerViewAdapter) != 2 && !swipeRefreshLayout.isRefreshing()) {
					// 列表未到底且未在刷新，请求下页数据
					offset++;
					getData();
				}
			}


		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_share:
				showShare();
				break;

			case R.id.activity_inventory_detail_scribe_tv:
				showEditDescDialog();
				break;

			case R.id.activity_inventory_detail_check_all_cb:
				productsAdapter.toggleCheckAll();
				// The adapter's checked state changes first, then the wrapper is told to redraw.
				footerRecyclerViewAdapter.notifyDataSetChanged();
				break;

			case R.id.activity_inventory_detail_delete_btn:

				if (productsAdapter.getCheckedList().size() == 0) {
					AppContext.showToastShort("您还没有选择一个商品");
					break;
				}
				// Deletion waits for confirmation; this activity is the dialog's click callback,
				// so confirming runs doSureClick.
				TipsDialogFragment tipsDialogFragment = TipsDialogFragment.newInstance(2);
				tipsDialogFragment.show(getSupportFragmentManager(), "delete");

				break;
			case R.id.iv_add: // 编辑模式 删除方式
				if (dataList.size() == 0) { // 空数据
					AppContext.showToastShort("商品为空，不能编辑");
					break;
				}
				// Toggles edit mode, showing the check-all/delete bar and swapping the toolbar
				// icon between the change and delete drawables.
				if (!productsAdapter.isInEditMode()) { // 非编辑模式
					rl_check.setVisibility(View.VISIBLE);
					productsAdapter.setInEditMode(true);
					iv_add.setImageDrawable(getResources().getDrawable(R.drawable.change));
					footerRecyclerViewAdapter.notifyDataSetChanged();
				} else { // 正在编辑模式
					rl_check.setVisibility(View.GONE);
					productsAdapter.setInEditMode(false);
					iv_add.setImageDrawable(getResources().getDrawable(R.drawable.delete));
					footerRecyclerViewAdapter.notifyDataSetChanged();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 显示编辑仓库清单描述dialog
	 */
	private void showEditDescDialog() {
		final EditDialog dialog = new EditDialog(this, R.style.dialog_et, listDesc);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnNegaviClickListener(new EditDialog.OnNegaviClickListener() {

			@Override
			public void clickOk(View v, String message) {
				// Only a changed description is sent; the text view is updated at once, before the
				// server answers.
				if (!describeTv.getText().equals(message)) {
					String[] strarray = new String[0];
					if (dataList != null && dataList.size() > 0) {
						// The update carries the ids currently held, or an empty array when the
						// list has no rows.
						if (loadedProductIdList.size() == dataList.size()) {
							strarray = new String[dataList.size()];
							for (int i = 0; i < dataList.size(); i++) {
								strarray[i] = loadedProductIdList.get(i);

							}
						}

					}
					HttpUtils.updateInventory(user_id,
							list_id, listName, message, strarray, handlerDesc);
					describeTv.setText(message);
				}
				dialog.dismiss();
			}

		});
		dialog.show();
	}

	String user_id;
	private String list_id;
	String listName;
	String listDesc;


	@Override
	protected void getData() {
		LogUtils.d(TAG, "getData : offset = " + offset);
		// Without both ids nothing is requested. Each call asks for 10 items at the position
		// CommonConfig derives from offset.
		if (user_id != null && list_id != null) {
			HttpUtils.getInventoryListDetails(user_id, list_id,
					CommonConfig.getOffset(offset),
					10, handler);
		}
	}

	AsyncHttpResponseHandler handlerDesc = new AsyncHttpResponseHandlerWrapper(
			TAG) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// super.onSuccess runs first; the other handlers then read the body text from the
			// inherited result field.
			super.onSuccess(statusCode, headers, responseBody);
			showOkToast("修改成功");
		}

		;

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
			super.onFailure(statusCode, headers, responseBody, throwable);
			Toast.makeText(InventoryDetailActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
		}

		;
	};

	AsyncHttpResponseHandler handler = new AsyncHttpResponseHandlerWrapper(TAG) {


		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);
			LogUtils.d(TAG, "handler : " + result);

			// Stops the refresh spinner for both first pages and later pages.
			swipeRefreshLayout.setRefreshing(false);
			InventoryDetail inventoryDetail = null;
			inventoryDetail = gson.fromJson(result, InventoryDetail.class);
			LogUtils.e(TAG, "mproducts.size()" + (inventoryDetail.products == null ? 0 : inventoryDetail.products.size()));

			if (inventoryDetail.products != null &&
					inventoryDetail.products.size() > 0 ) {

				// A page whose first id is already loaded, while the loaded count equals the page
				// length, is treated as the end. For example, 10 ids loaded and the next request
				// returning the same 10 ids marks the footer state 2 and appends nothing.
				if (loadedProductIdList.contains(inventoryDetail.products.get(0)) && loadedProductIdList.size() == inventoryDetail.products.size()) {

					//列表已经到底
					LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
				} else {
					// Each page appends one null placeholder per id to dataList. The details
					// for each id arrive later through mProductHandler, in any order, and are
					// written into the slot with the same index.
					for (int i = 0; i < inventoryDetail.products.size(); i++) {
						// 先占位，商品详情返回后按id所在位置填入
						dataList.add(null);
						String productId = inventoryDetail.products.get(i);
						// Appending keeps loadedProductIdList index-aligned with dataList.
						// For example, ids [a, b, c] give dataList [null, null, null], and the
						// reply for b fills slot 1.
						loadedProductIdList.add(productId);
						HttpUtils.getProducts(productId, mProductHandler);
						LoadingFooterUtil.changeState(0, footerRecyclerViewAdapter);
					}
				}
			} else {
				// An empty or missing products array also means no further pages.
				LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
			super.onFailure(statusCode, headers, responseBody, throwable);

			swipeRefreshLayout.setRefreshing(false);
			// A 404 is taken as "no more items" (state 2); any other failure sets state 3, and
			// paging can still retry.
			if (statusCode == 404) {
				LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
			} else {
				LoadingFooterUtil.changeState(3, footerRecyclerViewAdapter);
			}

		}
	};
	AsyncHttpResponseHandler mProductHandler = new AsyncHttpResponseHandlerWrapper(
			TAG) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);
			LogUtils.d(TAG, "result====" + result);

			if (result != null) {
				// The reply's id, not its arrival order, decides which row it fills.
				ProductDetails product = gson.fromJson(result, ProductDetails.class);
				// A product whose row was deleted while its details loaded is no longer in
				// loadedProductIdList (indexOf gives -1) and is dropped.
				int index = loadedProductIdList.indexOf(product.getId());
				LogUtils.d(TAG, "index = " + index);
				if (index < 0) {
					return;
				}
				dataList.set(index, product);
				LogUtils.e(TAG, "brand_name" + product.getBrand_name() + ",brandId" + product.getBrand_id() + ",namej" + product.getName());
				// The whole list is redrawn after each product arrives, since the slot may sit
				// anywhere in it.
				footerRecyclerViewAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
			super.onFailure(statusCode, headers, responseBody, throwable);
			LogUtils.e(TAG, "result====" + result);
		}

	};

	@Override
	protected void process() {
		iv_add.setImageDrawable(getResources().getDrawable(
				R.drawable.delete));

		productsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// In edit mode a tap only checks or unchecks a row, and the check-all box is kept
				// in step with whether every row is now checked.
				if (productsAdapter.isInEditMode()) {

					if (productsAdapter.isAllChecked()) {
						checkAllBtn.setChecked(true);
					} else {
						checkAllBtn.setChecked(false);
					}
				} else if (dataList.get(position) != null) {
					// A row whose details have not arrived (or never will) opens nothing.
					intent.setClass(mContext, ProductDetailsActivity.class);
					intent.putExtra("product_id", dataList.get(position).getId());
					startActivity(intent);
				}
			}
		});

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Both lists are cleared together and the adapter is told before the refetch, so
				// it never reads slots that have just gone.
				dataList.clear();
				loadedProductIdList.clear();
				footerRecyclerViewAdapter.notifyDataSetChanged();
				offset = 1;
				getData();
			}
		});

	}

	@Override
	protected int setContentView() {
		return R.layout.activity_inventory_detail;
	}

	/**
	 * 分享
	 */
	private void showShare() {
		// The choice uses the launch flag, not how many rows are currently shown.
		if (getIntent().getBooleanExtra("noItem", false)) {
			Toast.makeText(this, "该清单暂无商品，无法分享！", Toast.LENGTH_SHORT).show();
		} else {
			// The share data is added to the launch extras and sent on as one "bundle" extra.
			bundle.putString("webPath", webPath);
			bundle.putString("imgUrl", "http://img.example/share/180/1");
			bundle.putString("title", "我分享了优恪清单《" + listName + "》。高标准检测，全是尖儿货，优恪测过我放心。\n");
			if (listDesc != null && !listDesc.equals("")) {
				bundle.putString("product_buy_details", listDesc);
			} else {
				bundle.putString("product_buy_details", "优恪网 shop.example");
			}
			intent.putExtra("bundle", bundle);
			intent.setClass(mContext, ShareActivity.class);
			startActivityForResult(intent, REQUESTSHAER);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A toast shows only when the returned result code equals 100.
		if (resultCode == REQUESTSHAER) {
			showOkToast("分享成功");
		}
	}


	@Override
	public void doSureClick() {
		// Checked rows are collected by id first (loadedProductIdList is index-aligned with
		// dataList and also holds the ids of rows whose details never arrived), so the removals
		// do not shift the indices of the rows still waiting to be removed.
		List<Integer> deleteIndexList = productsAdapter.getCheckedList();
		List<String> deleteList = new ArrayList<String>();
		for (int i = 0; i < deleteIndexList.size(); i++) {
			// Each checked position is mapped to its id, and that id's delete request is sent
			// right away.
			String tmpProductId = loadedProductIdList.get(productsAdapter.getCheckedList().get(i));
			prepareToDelete(tmpProductId);
			deleteList.add(tmpProductId);
		}
		for (String productId : deleteList) {
			// Both lists drop the same slot, so they stay aligned.
			int index = loadedProductIdList.indexOf(productId);
			// Local rows are removed whether or not the server request later succeeds.
			dataList.remove(index);
			loadedProductIdList.remove(index);
		}
		for (int i = 0; i < deleteIndexList.size(); i++) {
			footerRecyclerViewAdapter.notifyItemRemoved(deleteIndexList.get(i));
		}
		processViewStub(dataList.size() == 0);
		// The caller gets the ids that remain. For example, ids [a, b, c] with row 1 checked send
		// a delete for b and return list_id plus "[\"a\",\"c\"]".
		List<String> productIdList = new ArrayList<String>(loadedProductIdList);
		Intent returnIntent = new Intent();
		returnIntent.putExtra(RESULT_EXTRA_INVENTORY_ID, list_id);
		returnIntent.putExtra(RESULT_EXTRA_PRODUCT_ID_LIST, gson.toJson(productIdList));
		setResult(RESULT_OK, returnIntent);
		// Leaves edit mode: restores the icon, hides the bottom bar, clears the adapter's checks
		// and the check-all box.
		iv_add.setImageDrawable(getResources().getDrawable(R.drawable.delete));
		rl_check.setVisibility(View.GONE);
		productsAdapter.completeDelete();
		checkAllBtn.setChecked(false);
		productsAdapter.setInEditMode(false);
		footerRecyclerViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void doCancelClick() {
	}

	@Override
	public String getActiviyName() {
		return "InventoryDetailActivity";
	}

	/***
	 *
	 * @param showEmptyView true 显示空View false 显示列表
	 */
	private void processViewStub(boolean showEmptyView) {

		if (showEmptyView) {
			// The stub is inflated only once; later calls just show the inflated view again.
			if (mViewEmpty == null) {
				mViewEmpty = viewStubEmpty.inflate();
				Button btGoShop = (Button) findViewById(R.id.bt_inventory_go_shop);
				TextView tvNotFound = (TextView) findViewById(R.id.tv_not_found);
				tvNotFound.setText("还没有商品?  快去添加吧");
				btGoShop.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the home screen with GOTOYOUPIN and closes this list.
						Intent intentt = new Intent(mContext, HomeActivity.class);
						intentt.putExtra("go_witch_fragment_home", GOTOYOUPIN);
						startActivity(intentt);
						finish();
					}
				});
			} else {
				mViewEmpty.setVisibility(View.VISIBLE);
			}

			// With no products, the edit and share icons are hidden, because both actions need
			// items.
			iv_add.setVisibility(View.GONE);
			ivShare.setVisibility(View.GONE);
		} else {
			iv_add.setVisibility(View.VISIBLE);
			ivShare.setVisibility(View.VISIBLE);
		}

	}

	protected void prepareToDelete(String id) {
		HttpUtils.deleteProductformInventory(user_id, list_id, id,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						// The "deleted" toast appears only for a 204 reply; a failure shows "删除失败"
						// but the row is already gone from the list.
						if (statusCode == 204) {
							showOkToast("已删除");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
						Toast.makeText(InventoryDetailActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
