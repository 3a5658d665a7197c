/*
 * Handles the app login reply for LoginPresenterImpl and drives the steps that follow it. It
 * stores the token, sets it as RetrofitClient's current user, and reads the user id back from the
 * stored token. With that id it loads the full user info, which UserInfoCallback saves, and logs
 * into JMessage, which JMessageLoginCallback handles. The view's loading indicator is hidden first
 * on every reply.
 */
package com.lorbetro.ui.activity.impl;

import cn.jpush.im.android.api.JMessageClient;

import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import retrofit2.Response;

class LoginCallback extends DefaultSubscriber<Response<LoginResult>> {
    final LoginPresenterImpl presenter;
    private String username;
    private String password;

    public LoginCallback(LoginPresenterImpl presenter, String username) {
        // default password of the JMessage account
        this(presenter, username, "YOUR_JMESSAGE_PASSWORD");
    }

    public LoginCallback(LoginPresenterImpl presenter, String username, String password) {
        super();
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onNext(Response<LoginResult> response) {
        presenter.view.hideLoading();
        if (response.code() == 200) {
            LoginResult loginResult = response.body();
            UserLocalStore.saveUserToken(presenter.view.getActivity().getApplicationContext(),
                    loginResult);
            RetrofitClient.setCurrentUser(loginResult);
            // The uid is read back from storage rather than from loginResult, so saveUserToken
            // must run first. A null payload only shows a toast, and finishLogin still runs in
            // both cases.
            TokenPayload empty = UserLocalStore.getUserInfoInToken(presenter.view.getActivity().
                    getApplicationContext());

            if (empty != null) {
                presenter.loginModel.loadUserInfo(empty.getUid(), new UserInfoCallback(LoginCallback.this));

                JMessageClient.login(empty.getUid(), password,
                        new JMessageLoginCallback(LoginCallback.this));
            } else {
                presenter.view.showToast("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }

            presenter.view.finishLogin();
        } else {
            presenter.view.showToast("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef");
        }
    }
}
