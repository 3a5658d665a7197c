/*
 * Shows a form for a new shopping list and guards each submit before sending it. A submit is
 * refused when the trimmed name is empty or equals one of the space-separated names stored under
 * the listnames preference. Otherwise it sets the ismyAdd flag, marks a request as in flight and
 * calls HttpApi.createMyShoppingList for the logged-in user. The isSendRequest flag is shared by
 * onClick, a delayed reset and mHandler; it blocks further sends until a failure clears it or ten
 * seconds pass after a tap. On success the host activity finishes, MyShoppingListActivity opens
 * and a created toast shows.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.User;
import com.lorbetro.ui.MyShoppingListActivity;

import org.apache.http.Header;

public class AddNewShopListFragment2 extends BaseFragment {

	private ImageView ivBack;
	private TextView tv_createlmyist;
	private EditText et_listName,et_remark;
	private User mUser;
	/**
	 * Starts false; true from a send until onFailure or the delayed reset clears it.
	 */
	private boolean isSendRequest;
	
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
		et_remark = (EditText) view.findViewById(R.id.et_remark);
		mUser = AppContext.getInstance().getLoginUser();
		init();
		et_listName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Fires on every edit once the text reaches 15 characters, so the toast repeats;
				// it only warns and does not cut the text.
				if(s.toString().length()>=15){
					Toast.makeText(AppContext.getInstance(), "清单名称最多只能输入15个字符", 0).show();
				}
			}
		});
		
		
	}
	
	private void init() {
		ivBack.setOnClickListener(this);
		tv_createlmyist.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			this.getActivity().finish();
			break;
		case R.id.tv_createlmyist:  //将用户输入的信息发送到服务器端
			// Example: a tap at t=0 sends and sets the flag; a tap at t=3 s sends nothing but
			// posts another reset; the first reset clears the flag at t=10 s, even if the request
			// is still pending.
			if(!isSendRequest){
				sendDataToServer();
			}
			
			new Handler().postDelayed(new Runnable(){
			    public void run() {
			    	isSendRequest = false;
			    } 
			 }, 10000 );
			
			break;
		default:
			break;
		}
	}

	private void sendDataToServer() {
		System.out.println("我在请求网络");
		String listName = et_listName.getText().toString().trim();
		String listDesc = et_remark.getText().toString().trim();
		if(TextUtils.isEmpty(listName)){
			Toast.makeText(AppContext.getInstance(), "名称不能为空", 0).show();
		}else{
			String listnames = AppContext.getPreferences().getString("listnames", "");
			// Example: listnames "milk bread" splits into two entries, so a list named bread stops
			// with a toast and no request; a name containing a space can never match an entry.
			String [] listnameEntity = listnames.split(" ");
			for(int i=0;i<listnameEntity.length;i++){
				System.out.println("asdfasdf"+listnameEntity[i]);
				if(listName.equals(listnameEntity[i])){
					Toast.makeText(AppContext.getInstance(), "名称不能重复", 0).show();
					return;
				}
			}
			SharedPreferences mysp = AppContext.getPreferences();
			// The flag is written before the request, so it stays set even if the request fails.
			mysp.edit().putBoolean("ismyAdd", true).commit();
			isSendRequest = true;
			HttpApi.createMyShoppingList(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), listName, listDesc, mHandler);
		}
	}

	private void backToCreateFragment() {
		
		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new CreateNewShopListFragment()).commitAllowingStateLoss();
	}
	
	
	protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
			jumpToTheShopListing();
			System.out.println("司法考试的飞机开始历史");
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
			// Clearing the flag lets the user retry at once instead of waiting for the ten-second
			// reset.
			isSendRequest = false;
			Toast.makeText(AppContext.getInstance(), "添加失败，请重试！", 0).show();
		}
	};
	
	protected void jumpToTheShopListing() {
		
		if (getActivity() != null) {
			this.getActivity().finish();
			startActivity(new Intent(getActivity(),MyShoppingListActivity.class));
		}
		// The toast uses the application context, so it shows even when the fragment was detached
		// and navigation was skipped.
		Toast.makeText(AppContext.getInstance(), "清单创建成功", 1).show();
	}
}
