/*
 * Saves the user info loaded by LoginCallback after login. The body is saved whatever the response
 * status, so a failed reply stores a null body.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

class UserInfoCallback extends DefaultSubscriber<Response<UserInfo2>> {
    final LoginCallback loginCallback;

    UserInfoCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onNext(Response<UserInfo2> response) {
        UserLocalStore.saveUserInfo(loginCallback.presenter.view.getActivity().getApplicationContext(),
                response.body());
    }
}
