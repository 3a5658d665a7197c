/*
 * Lets a logged-in user type a name and create a new shopping list on the server. onViewCreated
 * binds the two buttons and the name field, then init registers the fragment as their click
 * listener. onClick sends the create button to sendDataToServer, and the back button closes the
 * host and reopens InventoryActivity. sendDataToServer checks the trimmed name and posts it
 * through HttpApi with mHandler, whose success path returns RESULT_OK to the host's caller and
 * relaunches InventoryActivity. addHandler is a separate callback that checks ret_code in the
 * response body and shows a toast with the outcome.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.bean.User;
import com.lorbetro.ui.InventoryActivity;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.UIHelper;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class InventoryAddFragment extends BaseFragment {
	private EditText et_listName;// 名称
	private Button bt_inventory_back, bt_inventory_create;// 创建
	String result;
	String arrayLid;
	String arrayPid;
	InventoryFragment iventoryFragment;

	private User mUser;

	/**
	 * Callback for the create request; the toast uses AppContext rather than the activity, so it
	 * is shown before the detach check below.
	 */
	protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBytes) {// 创建清单成功执行这个分支
			Toast.makeText(AppContext.getInstance(), "创建清单成功", Toast.LENGTH_SHORT)
					.show();
			// The response can arrive after the fragment is detached; returning here avoids
			// calling methods on a null activity.
			if (getActivity() == null) {
				return;
			}
			Intent intent = new Intent(getActivity(), InventoryActivity.class);
			boolean isLogin = true;
			// The caller that started this activity for a result receives RESULT_OK with the
			// boolean extra "isLogin1" set to true.
			intent.putExtra("isLogin1", isLogin);
			getActivity().setResult(getActivity().RESULT_OK, intent);
			getActivity().finish();
			startActivity(new Intent(getActivity(), InventoryActivity.class));
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {// 创建清单失败执行
			Toast.makeText(AppContext.getInstance(), "创建清单失败，请您重新创建！",
					Toast.LENGTH_SHORT).show();

		}
	};

	protected AsyncHttpResponseHandler addHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBytes) {// 加入清单

			try {
				result = StringUtils
						.inputStream2String(new ByteArrayInputStream(
								responseBytes));
				// Success only when ret_code is exactly 0; any other value shows the failure
				// toast, and a parse exception is only printed.
				if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
					AppContext.showToastShort("加入清单成功");

				} else {
					AppContext.showToastShort("加入清单失败");

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Placed after the try block, so the activity is finished whether parsing succeeded or
			// threw.
			getActivity().finish();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {// 加入清单失败执行这个分支

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		iventoryFragment = new InventoryFragment();
		return inflater.inflate(R.layout.activity_inventory_create, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bt_inventory_back = (Button) view.findViewById(R.id.bt_inventory_back);
		bt_inventory_create = (Button) view
				.findViewById(R.id.bt_inventory_create);
		et_listName = (EditText) view.findViewById(R.id.et_iventory);
		// init needs the views found above, since it registers listeners on both buttons.
		init();
	}

	private void init() {
		bt_inventory_back.setOnClickListener(this);
		bt_inventory_create.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_inventory_create:
			sendDataToServer();
			break;
		case R.id.bt_inventory_back:
			getActivity().finish();
			startActivity(new Intent(getActivity(), InventoryActivity.class));
			break;
		}
	}

	/**
	 * 新建清单发送给服务器
	 */
	private void sendDataToServer() {
		// Trimming makes a whitespace-only name such as "  " empty, so it is rejected below.
		String listName = et_listName.getText().toString().trim();
		mUser = AppContext.getInstance().getLoginUser();
		if (TextUtils.isEmpty(listName)) {
			Toast.makeText(AppContext.getInstance(), "名称不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Reads uid and token straight from the logged-in user; an empty string is passed as
			// the fifth argument and the reply goes to mHandler.
			HttpApi.createMyShoppingList(String.valueOf(mUser.getUid()), AppContext
					.getInstance().getTimeDifferent(), mUser.getToken(),
					listName, "", mHandler);
		}

	}

	public void getParamBeforePost() {
		int AddPid = getArguments().getInt("Ica_My_Pid");
		// Appends the decimal form of the "Ica_My_Pid" argument to arrayPid by string
		// concatenation.
		arrayPid = arrayPid + AddPid;
	}

	// 返回到新增加清单页面
	private void backToCreateFragment() {
		// commitAllowingStateLoss lets the replacement commit even after the activity has saved
		// its state.
		getActivity()
				.getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.container, new CreateNewShopListFragment())
				.commitAllowingStateLoss();
	}

	/**
	 * 跳转到清单列表页
	 */
	protected void jumpToTheShopListing() {
		getActivity().finish();
		UIHelper.showCenterViewPager(getActivity(),
				SimpleBackPage.MY_COMMENT);
	}

}
