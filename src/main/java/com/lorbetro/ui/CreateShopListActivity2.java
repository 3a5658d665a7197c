/*
 * Hosts AddNewShopListFragment2 in the single-fragment layout: onCreate begins one transaction,
 * initMyFragment commits it, and the click handler does nothing.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.fragment.AddNewShopListFragment2;

public class CreateShopListActivity2 extends BaseActivity{
	private FragmentManager fragmentManager;
	private FragmentTransaction trans;
	private int addNow;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_fragment);
		
		fragmentManager = getSupportFragmentManager();
		trans = fragmentManager.beginTransaction();
		initMyFragment();
		}
	private void initMyFragment() {
		// Runs on every onCreate, including recreation, and replace swaps whatever fragment the
		// container holds for a new instance.
		trans.replace(R.id.container, new AddNewShopListFragment2()).commitAllowingStateLoss();
	}
	@Override
	public void onClick(View v) {
		
	}
}
