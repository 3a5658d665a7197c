package com.lorbetro.ui.activity.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards password recovery clicks to the activity's onClick, with rapid repeat taps filtered.
 */
class LoginActivity_ViewBinding$2 extends DebouncingOnClickListener {
	 final LoginActivity_ViewBinding binding;
	 final LoginActivity activity;
	LoginActivity_ViewBinding$2(LoginActivity_ViewBinding binding, LoginActivity activity) {
this.binding = binding;
this.activity = activity;
  }

      @Override
      public void doClick(View view){
        activity.onClick(view);
    }

}
