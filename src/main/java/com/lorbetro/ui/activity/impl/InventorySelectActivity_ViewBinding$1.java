package com.lorbetro.ui.activity.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the add-to-inventory button to the activity's onClick. The base class filters
 * rapid repeat taps.
 */
class InventorySelectActivity_ViewBinding$1 extends DebouncingOnClickListener {
	 final InventorySelectActivity_ViewBinding binding;
	 final InventorySelectActivity activity;
	InventorySelectActivity_ViewBinding$1(InventorySelectActivity_ViewBinding binding, InventorySelectActivity activity) {
this.binding = binding;
this.activity = activity;
  }

      @Override
      public void doClick(View view){
        activity.onClick(view);
    }

}
