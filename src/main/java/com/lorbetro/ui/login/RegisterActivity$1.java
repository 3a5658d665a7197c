package com.lorbetro.ui.login;

import com.lorbetro.net.ResponseCallback;

/**
 * Takes the permission request's result and passes it to the activity's presenter.
 */
class RegisterActivity$1 extends ResponseCallback {
	 final RegisterActivity activity;
	RegisterActivity$1(RegisterActivity activity) {
this.activity = activity;
  }

      @Override
      public void onResponse(Object response){
                 // The cast assumes the emitted value is a Boolean.
                 onPermissionResult((Boolean) response);
    }

      public void onPermissionResult(Boolean isPermitted) {
                activity.presenter.onPermissionResult(isPermitted);
    }

}
