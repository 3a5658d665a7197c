/*
 * Hosts CreateNewShopListFragment in the container of a plain single-fragment layout; the activity
 * adds no behaviour of its own, and its click handler does nothing.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.fragment.CreateNewShopListFragment;

public class CreateShopListActivity extends BaseActivity{
	private FragmentManager fragmentManager;
	private FragmentTransaction trans;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_fragment);
		
		fragmentManager = getSupportFragmentManager();
		// initMyFragment commits this transaction, which targets R.id.container from the layout
		// set just above.
		trans = fragmentManager.beginTransaction();
		initMyFragment();
		}
	private void initMyFragment() {
		trans.replace(R.id.container, new CreateNewShopListFragment()).commitAllowingStateLoss();
	}
	@Override
	public void onClick(View v) {
		
	}
}
