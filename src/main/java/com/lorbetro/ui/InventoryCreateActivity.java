/*
 * Shows InventoryAddFragment over a transparent single-fragment layout; the fragment does the
 * work, and the activity's click handler is empty.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.fragment.InventoryAddFragment;
import com.lorbetro.inter.IFragmentDataListener;

public class InventoryCreateActivity extends BaseActivity{
	private InventoryAddFragment inventoryAddFragment;
	private int pid;
	private IFragmentDataListener mFragmentDataListener;
	private FragmentManager fragmentManager;
	private FragmentTransaction trans;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_fragment_transparent);
		inventoryAddFragment=new InventoryAddFragment();
		fragmentManager = getSupportFragmentManager();
		trans = fragmentManager.beginTransaction();
		// On recreation the FragmentManager restores the fragment already in the container, so
		// adding only on a fresh start keeps a second copy from stacking on top.
		if (savedInstanceState == null) {
			initMyFragment();
		}
		}
	private void initMyFragment() {
		trans.add(R.id.container, inventoryAddFragment).commitAllowingStateLoss();
	}
	@Override
	public void onClick(View v) {
		
	}
}
