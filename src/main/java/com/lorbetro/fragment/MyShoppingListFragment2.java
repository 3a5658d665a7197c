/*
 * Shows the logged-in user's shopping lists six per page, starting at page 0. It reads, with
 * fastjson, a data array whose elements wrap each list in a type and value pair. sendRequestData
 * and doPreviousAction send the same HttpApi request with mUser's uid and token; doPreviousAction
 * is the retry after codes -9 and -24 or after a new token arrives. Responses pass through
 * executeParserTask to either a ParserTask or handleFailureType. Between its registration in
 * beforeInitView and its release in onDestroy, the receiver keeps mUser's token current.
 */
package com.lorbetro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorbetro.AppContext;
import com.lorbetro.adapter.MyShoppingListAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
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

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyShoppingListFragment2 extends BaseListFragment<ShoppingListBean>
		implements OnTokenUpdateListener{
	protected static final String TAG = MyShoppingListFragment2.class
			.getSimpleName();
	/**
	 * This prefix differs from my_shopping_list in MyShoppingListFragment, so the two fragments
	 * keep separate caches.
	 */
	private static final String CACHE_KEY_PREFIX = "mine_shop_list";

	private ParserTask mParserTask;
	private User mUser;
	/**
	 * Set in onDestroy, after which doPreviousAction stops resending requests.
	 */
	private boolean isActivityFinished = false;
	private boolean isReceiverRegistered = false;
	/**
	 * Request type passed to requestToken along with this fragment as the listener.
	 */
	public static final int GET_TYPE = 9;

	/**
	 * Copies the app's current token into mUser on each token-update broadcast; it is registered
	 * only after mUser has been set.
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
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected int getCustomePageSize() {
		return 6;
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
			String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
			// Only ret_code 0 leads to list parsing; every other code goes to handleFailureType.
			if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
				executeRealParserTask(result);
			} else {
				handleFailureType(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			hideWaitDialog();
		}
	}

	private void handleFailureType(String result) {
		// Codes -9 and -24 retry the request at once, with -9 first passing the whole response to
		// updateTime. Code -8 asks for a token, and any other code hides the dialog and shows the
		// server's err_msg.
		int errorCode = JsonUtils.getIntFromJson(result, "ret_code");

		if (errorCode == -9) {
			AppContext.getInstance().updateTime(result);
			doPreviousAction();
		} else if (errorCode == -8) {
			// OnTokenSuccess then retries with the new token, while onTokenFailed hides the dialog
			// and shows a toast.
			AppContext.getInstance().requestToken(this, GET_TYPE);
		} else if (errorCode == -24) {
			doPreviousAction();
		} else {
			hideWaitDialog();
			AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
		}
	}

	private void executeRealParserTask(String result) {
		// Cancelling the previous task stops its onPostExecute, so only the latest response
		// reaches the list.
		cancelParserTask();
		mParserTask = new ParserTask(result);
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
		// Repeats sendRequestData's request for the same mCurrentPage, reading the token at call
		// time so a token stored just before is used.
		HttpApi.getMyShoppingList(String.valueOf(mUser.getUid()),
				AppContext.getInstance().getTimeDifferent(),
				mUser.getToken(), mCurrentPage, getCustomePageSize(),
				mHandler);
	}

	/**
	 * Parses in doInBackground and keeps the result in fields; onPostExecute applies it on the
	 * main thread, or reloads the cache if parsing threw.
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
				parserError = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (parserError) {
				readCacheData(getCacheKey());
			} else {
				executeOnLoadDataSuccess(list);
				executeOnLoadFinish();
			}
		}

	}

	protected ListEntity<ShoppingListBean> parseList(String result) {
		// Each data element must be an object with a type string and a value string holding the
		// list's own JSON. The value becomes a ShoppingListBean tagged with that type, e.g.
		// {"type":"a","value":"{...}"} gives one bean whose type is a. An empty array leaves the
		// list unset.
		ShoppingList list = new ShoppingList();
		String data = JsonUtils.getStringFromJson(result, "data");
		List<ShoppingListBean> temp = new ArrayList<ShoppingListBean>();
		JSONArray arr = JSON.parseArray(data);
		for (int i = 0; i < arr.size(); i++) {
			JSONObject obj = arr.getJSONObject(i);
			String type = obj.getString("type");
			ShoppingListBean bean = JsonUtils.toBean(obj.getString("value"), ShoppingListBean.class);
			bean.setType(type);
			temp.add(bean);
		}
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
		// Skips the extra row after the data, which has no bean behind it.
		if (position == mAdapter.getData().size())
			return;
		ShoppingListBean bean = (ShoppingListBean) mAdapter.getData()
				.get(position);
		Intent intent = new Intent(getActivity(), ShopListDetailActivity.class);
		// The detail screen gets the list's lid and name as extras.
		intent.putExtra("lid", bean.getLid());
		intent.putExtra("listName", bean.getName());
		startActivity(intent);
	}


	@Override
	protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
		// Returns true when entity is not a ShoppingListBean, or when any item in data shares its
		// lid; otherwise it returns false.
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
		// Stores the refreshed token in mUser, then resends the request through doPreviousAction.
		mUser.setToken(AppContext.getInstance().getToken());
		doPreviousAction();
	}

	@Override
	public void onTokenFailed(int type) {
		hideWaitDialog();
		AppContext.showToastShort("无法连接到服务器，请稍后再试");
	}
}
