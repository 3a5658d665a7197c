/*
 * Handles the server reply to RegisterPresenter's register or password-reset submission. On
 * success the code timer is cancelled. In register mode it then logs in with the same phone and
 * password, and stores the LoginResult through UserLocalStore and RetrofitClient. In reset mode it
 * shows a toast and finishes the RegisterActivity. A 400 reply has its error body parsed as
 * Feedback JSON to choose a toast, and other error codes show nothing.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.common.Feedback;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.io.IOException;

import retrofit2.Response;

class RegisterCallback extends DefaultSubscriber<Response<Feedback>> {
    final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // Network errors are logged here and the loading indicator is hidden.
        presenter.view.hideLoading();
        LogUtil.debug("reg:" + e.getMessage());
    }

    @Override
    public void onResponse(Response<Feedback> response) {
        presenter.view.hideLoading();
        if (response.isSuccessful()) {
            presenter.view.hideLoading();
            presenter.timer.cancel();
            if (presenter.isRegisterMode) {
                // Build.SERIAL is the default device id. It is replaced by
                // ConnectivityUtils.getDeviceId only when countingDown is true, which
                // RegisterPresenter sets from the READ_PHONE_STATE permission result.
                String deviceId = Build.SERIAL;

                if (presenter.countingDown) {
                    deviceId = ConnectivityUtils.getDeviceId((Context) presenter.view.getPresenter());
                } 
                // 登录
                presenter.model.loginByCode(presenter.view.getPhone(), presenter.view.getPassword(), deviceId, "android", new DefaultSubscriber<Response<LoginResult>>() {
                    @Override
                    public void onResponse(Response<LoginResult> response) {
                        presenter.view.hideLoading();
                        // Any code other than 200, including other 2xx codes, shows the
                        // wrong-credentials toast and nothing is saved.
                        if (response.code() != 200) {
                            presenter.view.showToast("用户名或密码错误");
                            return;
                        }

                        LoginResult result = response.body();
                        // The login result is saved locally and also installed on RetrofitClient
                        // before the view's isChecked is called.
                        UserLocalStore.saveUserToken((Context) presenter.view.getPresenter(), result);
                        RetrofitClient.setCurrentUser(result);
                        presenter.view.isChecked();
                    }
                });
            } else {
                presenter.view.showCenterToast("密码重置成功");
                ((RegisterActivity)presenter.view.getPresenter()).finish();
            }
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            Feedback feedback;
            try {
                // errorBody().string() can throw IOException. That case is only printed, so no
                // toast appears.
                feedback = gson.fromJson(response.errorBody().string(), Feedback.class);
                // The message is compared after trimming. Exactly "mobile is register user" gives
                // the already-registered toast, and any other text gives the failure toast for the
                // current mode.
                switch (feedback.getMessage().trim()) {
                    case "mobile is register user":
                        presenter.view.showCenterToast("用户已被注册");
                        break;
                    default:
                        if (presenter.isRegisterMode) {
                            presenter.view.showCenterToast("注册失败");
                        } else {
                            presenter.view.showCenterToast("重置密码失败");
                        }
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
