/*
 * Shows a form for a new shopping list and sends it to the server for the logged-in user. The user
 * is read once when the view is created. Tapping create trims both fields and rejects an empty
 * name with a toast. Otherwise it calls HttpApi.createMyShoppingList with that user's id and
 * token, the app's time difference and the two texts, and mHandler receives the result. On success
 * the host activity finishes, MyShoppingListActivity opens and the ismyAdd preference flag is set;
 * a failure only shows a retry toast, and back finishes the activity without sending.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.User;
import com.lorbetro.ui.MyShoppingListActivity;

import org.apache.http.Header;

public class AddNewShopListFragment extends BaseFragment {

	private ImageView ivBack;
	private TextView tv_createlmyist;
	private EditText et_listName,et_remark;
	private SharedPreferences my_pref;
	private User mUser;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_add_shoplist, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ivBack = (ImageView) view.findViewById(R.id.iv_back);
		tv_createlmyist = (TextView) view.findViewById(R.id.tv_createlmyist);
		et_listName = (EditText) view.findViewById(R.id.et_listName);
		// The watcher only prints to the console; it does not limit or check the input.
		et_listName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				System.out.println("我输入了几个数字"+count);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				System.out.println("我输入了几个数字");
			}
		});
		
		et_remark = (EditText) view.findViewById(R.id.et_remark);
		// Read once here and reused on every submit, so a later login change is not seen until the
		// view is recreated.
		mUser = AppContext.getInstance().getLoginUser();
		init();
	}
	
	private void init() {
		// The fragment itself is the listener, so both taps route to onClick below.
		ivBack.setOnClickListener(this);
		tv_createlmyist.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			System.out.println("我返回了");
			this.getActivity().finish();
			break;
		case R.id.tv_createlmyist:  //将用户输入的信息发送到服务器端
		
			sendDataToServer();
			System.out.println("我在点击。。。。。");
			break;
		default:
			break;
		}
	}

	private void sendDataToServer() {
		System.out.println("我在请求网络");
		String listName = et_listName.getText().toString().trim();
		String listDesc = et_remark.getText().toString().trim();
		// The check runs on the trimmed text, so a name made only of spaces counts as empty.
		if(TextUtils.isEmpty(listName)){
			AppContext.showToastShort("名称不能为空");
		}else{
			// The list screen opens from onSuccess, once the server has the new list.
			HttpApi.createMyShoppingList(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), listName, listDesc, mHandler);
		}
	}

	private void backToCreateFragment() {
		
		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new CreateNewShopListFragment()).commitAllowingStateLoss();
	}
	
	
	/**
	 * Nothing blocks repeated taps, so each tap on create with a valid name sends another request
	 * to this same handler.
	 */
	protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
			// Navigation runs before the preference write, and the write with commit happens even
			// when the fragment is detached.
			jumpToTheShopListing();
			SharedPreferences mysp = AppContext.getPreferences();
			mysp.edit().putBoolean("ismyAdd", true).commit();
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
			AppContext.showToastShort("添加失败，请重试！");
		}
	};
	
	protected void jumpToTheShopListing() {
		
		// The response can arrive after the fragment is detached; getActivity is then null and
		// navigation is skipped.
		if (getActivity() != null) {
			this.getActivity().finish();
			startActivity(new Intent(getActivity(),MyShoppingListActivity.class));
		}
		System.out.println("完成了创建");
	}
}
