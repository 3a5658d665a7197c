/*
 * Shows one brand's list screen. onCreate reads the brand id and name from the launching intent,
 * puts the name in the header, hides the create button, and hosts MySingleBrandLevelFragment with
 * both values as its arguments. The only wired control is back, which closes the screen.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.fragment.MySingleBrandLevelFragment;

public class BrandLevelListActivity extends BaseActivity{
	private ImageView iv_back;
	private TextView tv_collect;
	private int lid;
	private String listName;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_simple_fragment);
		// A caller that leaves out "brandId" gets -30 here, and that value is passed to the
		// fragment unchanged.
		lid=getIntent().getIntExtra("brandId", -30);
		listName=getIntent().getStringExtra("brandName");
		
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_collect=(TextView) findViewById(R.id.tv_collect);
		TextView tv_createNow=(TextView) findViewById(R.id.tv_createNow);
		tv_createNow.setVisibility(View.GONE);
		
		tv_collect.setText(listName);
		
		initMyView();
		initMyFragment();
		}
	
	private void initMyView() {
		iv_back.setOnClickListener(this);
	}
	private void initMyFragment() {
		Bundle bundle=new Bundle();
		// The fragment receives these values under "lid" and "listName", not under the intent's
		// key names.
		bundle.putInt("lid", lid);
		bundle.putString("listName", listName);
		MySingleBrandLevelFragment singleBrandListFragment=new MySingleBrandLevelFragment();
		singleBrandListFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, singleBrandListFragment).commitAllowingStateLoss();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}
		
	}
}
