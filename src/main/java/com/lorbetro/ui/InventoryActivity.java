/*
 * Lets the user pick saved lists and add to them the id stored under "mypid". onCreate hosts
 * InventoryFragment and reads that stored id. The confirm button collects the checked list ids
 * from the fragment's adapter and sends them with the stored id, and addHandler reports the
 * server's reply and closes the screen. The create button opens InventoryCreateActivity, and a
 * successful return from it reloads the fragment.
 */
package com.lorbetro.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.InventoryAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.User;
import com.lorbetro.fragment.InventoryFragment;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.apache.http.Header;

public class InventoryActivity extends BaseActivity{
	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.iv_share)
	ImageView iv_share;
	@InjectView(R.id.bt_inventory_sure)
	Button bt_inventory_sure;
	@InjectView(R.id.iv_back)
	RelativeLayout iv_back;
	@InjectView(R.id.bt_inventory_create)
	Button bt_inventory_create;
	@InjectView(R.id.container)
	FrameLayout container;
	
	private User mUser;
	FragmentManager fragmentManager;
	FragmentTransaction trans;
	InventoryFragment iventoryFragment;
	int ivtAdaptersize;
	HashMap<Integer, Boolean> state;
	StringBuffer sb;
	/**
	 * Holds the comma-joined ids of the checked lists, rebuilt on each confirm press. It starts
	 * empty, so a press with nothing checked shows the "please select a list" toast.
	 */
	String arrayLid="";
	String result;
	int Pid;
	String arrayPid;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_inventory;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		MobclickAgent.updateOnlineConfig(this);
		mUser = AppContext.getInstance().getLoginUser();
	
		
		iventoryFragment=new InventoryFragment();
		fragmentManager = getSupportFragmentManager();
		trans = fragmentManager.beginTransaction();
		trans.replace(R.id.container, iventoryFragment).commitAllowingStateLoss();
		
        SharedPreferences preference = getSharedPreferences("mypiddata", 
        		Context.MODE_PRIVATE);
        // With no stored "mypid" the id is 0, so arrayPid becomes "0".
        Pid= preference.getInt("mypid", 0);
        arrayPid=String.valueOf(Pid);
	}

	@Override
	protected boolean hasShowStatusBar() {
		return false;
	}

	@Override
	public void initView() {
		iv_back.setOnClickListener(this);
		bt_inventory_sure.setOnClickListener(this);
		bt_inventory_create.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.bt_inventory_sure:
			getParamBeforePost();
			break;
		case R.id.bt_inventory_create:
			finish();
			
			   Intent intent = new Intent(InventoryActivity.this, InventoryCreateActivity.class);
               startActivityForResult(intent,6);
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode==RESULT_OK) {
			switch (requestCode) {
			case 6:
				fragmentManager = getSupportFragmentManager();
				trans = fragmentManager.beginTransaction();
				// Reuses the same fragment instance rather than building a new one.
				trans.replace(R.id.container, iventoryFragment).commitAllowingStateLoss();
				break;

			default:
				break;
			}
			// super only receives the result when resultCode is RESULT_OK.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void getParamBeforePost(){
		iventoryFragment.getInventoryAdapter(new InventoryFragment.CallbackInventory() {
			@Override
			public void getInventoryAdapter(InventoryAdapter inventoryAdapter) {
				ivtAdaptersize=inventoryAdapter.getCount();
				state = inventoryAdapter.state;
				sb= new StringBuffer();
				for (int i = 0; i < ivtAdaptersize; i++) {
					// Any position that has an entry in the adapter's state map counts as chosen,
					// whether the stored Boolean is true or false.
					if (state.get(i)!=null) {
						sb.append(inventoryAdapter.getItem(i).getLid()+",");
					}
				}
				arrayLid=sb.toString();
			}
		});
		// ivtAdaptersize and arrayLid are read right after the request, so they reflect this press
		// only if the fragment runs the callback before getInventoryAdapter returns. When the
		// count is 0 the empty screen opens, and because arrayLid is then empty too, the toast
		// below also shows.
		if (ivtAdaptersize == 0) { // 没有清单
			Intent i = new Intent(this, InventoryEmptyActivity.class);
			startActivity(i);
		}
		if (TextUtils.isEmpty(arrayLid)) {
			Toast.makeText(AppContext.getInstance(), "请选择清单", Toast.LENGTH_SHORT).show();	
		}else {
			// Drops the trailing comma, so checked lids 4 and 9 give "4,9," and become "4,9".
			arrayLid=arrayLid.substring(0, arrayLid.length()-1);
			HttpApi.getAddInventroyWithUser(String.valueOf(mUser.getUid()), AppContext.getInstance()
						.getTimeDifferent(), mUser.getToken(), arrayLid,arrayPid, addHandler);
		
		}
	}

	protected AsyncHttpResponseHandler addHandler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] responseBody) {
				try {
					result = StringUtils
							.inputStream2String(new ByteArrayInputStream(
									responseBody));
					int ret_code = JsonUtils.getIntFromJson(result, "ret_code");
					if (ret_code == 0){//成功
						AppContext.showToastShort("加入清单成功");
					}else{//加入失败
						AppContext.showToastShort("加入清单失败");
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Finishes after every HTTP success, whether ret_code is 0, non-zero, or the body
				// failed to parse.
				finish();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] responseBody,
					Throwable arg3) {
				// On a connection failure the screen stays open, so the user can press confirm
				// again.
				AppContext.showToastShort("无法连接到服务器");
			}
		};

}
