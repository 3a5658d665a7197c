/*
 * Shows the logged-in user's shopping lists as a paged list, ten per page, starting at page 0.
 * sendRequestData asks HttpApi for a page, and the response bytes reach executeParserTask. For
 * ret_code 0 it starts a ParserTask; any other code goes to handleFailureType. ParserTask parses
 * off the main thread, then gives the beans back to the base list, or reloads the cached copy if
 * parsing failed. mUser's token is updated both by the broadcast receiver and by the token
 * callbacks, and the receiver is registered in beforeInitView and released in onDestroy.
 */
package com.lorbetro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.MyShoppingListAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment2;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.ShoppingList;
import com.lorbetro.bean.ShoppingListBean;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.ui.ShopListDetailActivity;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyShoppingListFragment extends BaseListFragment2<ShoppingListBean>
		implements OnTokenUpdateListener {
	protected static final String TAG = MyShoppingListFragment.class
			.getSimpleName();
	private static final String CACHE_KEY_PREFIX = "my_shopping_list";

	/**
	 * Only the newest parse runs: executeRealParserTask cancels the task held here before storing
	 * a new one.
	 */
	private MyShoppingListFragment.ParserTask mParserTask;
	/**
	 * Set only if a user is logged in when beforeInitView runs; otherwise it stays null, which
	 * sendRequestData checks before any request.
	 */
	private User mUser;
	/**
	 * Set in onDestroy; doPreviousAction returns early once it is true.
	 */
	private boolean isActivityFinished = false;
	/**
	 * Lets onDestroy unregister only a receiver that was actually registered, since Android throws
	 * when unregistering one that never was.
	 */
	private boolean isReceiverRegistered = false;
	/**
	 * Request type passed to requestToken along with this fragment as the listener.
	 */
	public static final int GET_TYPE = 99;

	/**
	 * Copies the app's current token into mUser whenever the token-update broadcast arrives, so
	 * later requests send the fresh token; it is registered only after mUser has been set.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("intent_action_token_update")) {
				mUser.setToken(AppContext.getInstance().getToken());
			}
		};
	};

	@Override
	protected void beforeInitView() {
		// Without a login neither the user nor the receiver is set up, and sendRequestData shows
		// the error layout instead of requesting.
		if (AppContext.getInstance().isLogin()) {
			mUser = AppContext.getInstance().getLoginUser();
			IntentFilter filter = new IntentFilter(
					"intent_action_token_update");
			getActivity().registerReceiver(mReceiver, filter);
			isReceiverRegistered = true;
		}
	}

	@Override
	protected String getCacheKeyPrefix() {
		// Appending mCatalog gives each catalog its own cache entries, e.g. a catalog value of 2
		// gives the prefix my_shopping_list2.
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected int getCustomePageSize() {
		return 10;
	}

	@Override
	protected int getStartCurrentPage() {
		return 0;
	}

	@Override
	protected void initOtherSetup() {
		mAdapter.setActivity(getActivity());
	}

	@Override
	protected void executeParserTask(byte[] data) {
		try {
			// The body is decoded to a string first so ret_code can be checked before any list
			// parsing; only 0 counts as success.
			String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
			if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
				executeRealParserTask(result);
			} else {
				handleFailureType(result);
			}
		} catch (Exception e) {
			// Any failure while decoding or reading ret_code just logs the exception and closes
			// the wait dialog.
			e.printStackTrace();
			hideWaitDialog();
		}
	}

	private void handleFailureType(String result) {
		// Only -9, -8 and -24 get special handling; any other code hides the wait dialog and shows
		// the server's err_msg as a toast.
		int errorCode = JsonUtils.getIntFromJson(result, "ret_code");

		if (errorCode == -9) {
			// Hands the whole response to updateTime before calling doPreviousAction.
			AppContext.getInstance().updateTime(result);
			doPreviousAction();
		} else if (errorCode == -8) {
			// Asks for a new token; the outcome arrives through OnTokenSuccess or onTokenFailed on
			// this fragment.
			AppContext.getInstance().requestToken(this, GET_TYPE);
		} else if (errorCode == -24) {
			doPreviousAction();
		} else {
			hideWaitDialog();
			AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
		}
	}

	private void executeRealParserTask(String result) {
		// Cancelling first means an earlier task's onPostExecute will not run, so an older
		// response can't overwrite this one.
		cancelParserTask();
		mParserTask = new MyShoppingListFragment.ParserTask(result);
		mParserTask.execute();
	}

	private void cancelParserTask() {
		if (mParserTask != null) {
			mParserTask.cancel(true);
			mParserTask = null;
		}
	}

	@Override
	public void onDestroy() {
		if (isReceiverRegistered) {
			getActivity().unregisterReceiver(mReceiver);
			isReceiverRegistered = false;
		}
		isActivityFinished = true;
		super.onDestroy();
	}

	private void doPreviousAction() {
		if (isActivityFinished)
			return;
	}

	/**
	 * Parses in doInBackground and keeps the outcome in fields, which onPostExecute applies to the
	 * list on the main thread.
	 */
	class ParserTask extends AsyncTask<Void, Void, Void> {
		private final int TIME_OUT = 1;
		private final int DATA_ERROR = 3;

		private String result;
		private boolean parserError;
		private int errorType;
		private List<ShoppingListBean> list;

		public ParserTask(String result) {
			this.result = result;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				ListEntity<ShoppingListBean> data = parseList(result);
				list = data.getList();
			} catch (Exception e) {
				// Any exception, such as a missing or non-array data field, sends onPostExecute to
				// the cache instead of the list update.
				parserError = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (parserError) {
				// Falls back to the last cached page stored under this fragment's cache key.
				readCacheData(getCacheKey());
			} else {
				executeOnLoadDataSuccess(list);
				executeOnLoadFinish();
			}
		}

	}
	// write with gson
	protected ListEntity<ShoppingListBean> parseList(String result) {
		// Runs on the ParserTask worker thread. Gson maps each element of the data array to a
		// ShoppingListBean. The names are also saved to the listnames preference, each followed by
		// a space, e.g. lists named Milk and Bread give "Milk Bread ". An empty array leaves the
		// ShoppingList without a list set.
		ShoppingList list = new ShoppingList();
		String data = JsonUtils.getStringFromJson(result, "data");
		Gson gson = new Gson();
		List<ShoppingListBean> temp = new ArrayList<ShoppingListBean>();

		JsonParser parser = new JsonParser();
		JsonArray Jarray = parser.parse(data).getAsJsonArray();
		// 向SharedPreference中传清单名称
		SharedPreferences my_pref = AppContext.getPreferences();
		SharedPreferences.Editor my_editor = my_pref.edit();
		// Clearing first means a parse that throws partway through leaves listnames null instead
		// of the previous names.
		my_editor.putString("listnames", null).commit();
		StringBuilder sb = new StringBuilder();

		for (JsonElement obj : Jarray) {
			ShoppingListBean shopList = gson.fromJson(obj, ShoppingListBean.class);
			temp.add(shopList);
			sb.append(shopList.getName()).append(" ");

		}
		String list_names = sb.toString();
		// 写入数据
		my_editor.putString("listnames", list_names).commit();

		if (temp != null && temp.size() != 0) {
			list.setList(temp);
		}
		return list;
	}

	@Override
	protected ListBaseAdapter<ShoppingListBean> getListAdapter() {
		return new MyShoppingListAdapter();
	}

	@Override
	protected void sendRequestData() {
		// With no logged-in user no request is sent; error type 6 is shown on the error layout
		// instead.
		if (mUser == null) {
			mErrorLayout.setErrorType(6);
		} else {
			HttpApi.getMyShoppingList(String.valueOf(mUser.getUid()),
					AppContext.getInstance().getTimeDifferent(),
					mUser.getToken(), mCurrentPage, getCustomePageSize(),
					mHandler);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// This guard also keeps getItem from being asked for an index one past the data.
		if (position == mAdapter.getData().size()) // 说明点击了无状态布局的背景
			return;
		ShoppingListBean bean = mAdapter.getItem(position);
		Intent intent = new Intent(getActivity(), ShopListDetailActivity.class);
		intent.putExtra("lid", bean.getLid());
		intent.putExtra("listName", bean.getName());
		startActivity(intent);
	}

	@Override
	protected void initListViewDivider() {
		mListView.setDivider(getResources().getDrawable(R.color.card_spearte_line));
		mListView.setDividerHeight((int) TDevice.dpToPixel(1));
	}

	@Override
	protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
		// Returns true when entity is not a ShoppingListBean, or when any item in data has the
		// same lid. It returns false only for a bean whose lid is absent, e.g. lid 5 checked
		// against items with lids 3 and 7.
		int size = data.size();
		ShoppingListBean para = null;
		if (entity instanceof ShoppingListBean) {
			para = (ShoppingListBean) entity;
		}
		if (para == null) {
			return true;
		}
		if (entity != null) {
			for (int i = 0; i < size; i++) {
				if (para.getLid() == ((ShoppingListBean) data.get(i))
						.getLid()) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	protected long getAutoRefreshTime() {
		return 43200;
	}

	@Override
	protected boolean needAutoRefresh() {
		return true;
	}

	@Override
	protected ListEntity<ShoppingListBean> readList(Serializable seri) {
		return ((ShoppingList) seri);
	}

	@Override
	public void OnTokenSuccess(int type) {
		// Stores the refreshed token in mUser before calling doPreviousAction.
		mUser.setToken(AppContext.getInstance().getToken());
		doPreviousAction();
	}

	@Override
	public void onTokenFailed(int type) {
		hideWaitDialog();
		AppContext.showToastShort("无法连接到服务器，请稍后再试");
	}
}
