/*
 * Shown when the user has no lists. Its one button opens InventoryCreateActivity and closes this
 * screen, and the activity-level click handler does nothing.
 */
package com.lorbetro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;

public class InventoryEmptyActivity extends BaseActivity{
	Button bt_inventory_create;
	@Override
	protected  void   onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventory_empty);
		bt_inventory_create =(Button) findViewById(R.id.bt_inventory_create);
		bt_inventory_create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i =new Intent(InventoryEmptyActivity.this, InventoryCreateActivity.class);
				startActivity(i);
				// Finishing here means that pressing back on the create screen skips this empty
				// screen.
				finish();
			}

		});
	}

	@Override
	public void onClick(View arg0) {

	}

}
