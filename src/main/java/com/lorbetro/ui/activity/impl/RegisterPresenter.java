/*
 * Drives the register and password-reset screen; isRegisterMode picks which of the two actions
 * submit uses. The constructor builds a 60-second VerifyCodeTimer and asks for READ_PHONE_STATE,
 * storing the answer in countingDown. initView starts the timer and requests a verification code
 * through unbindAccount. show checks the phone with isChecked and the password and code with
 * checkPasswordFields. It then submits through submitFeedback in register mode or submitSuggestion
 * otherwise, and RegisterCallback handles the reply.
 */
package com.lorbetro.ui.activity.impl;

import android.Manifest;

import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.RegisterView;
import com.lorbetro.ui.activity.contract.StatefulView;
import com.tbruyelle.rxpermissions.RxPermissions;

import retrofit2.Response;

public class RegisterPresenter extends TaggedBase implements StatefulView {
    final RegisterView view;
    ProfileService model;
    final VerifyCodeTimer timer;

    boolean isRegisterMode;
    boolean countingDown = false;

    // 处理修改密码与注册的区别
    public RegisterPresenter(RegisterView view, boolean isRegisterMode) {
        this.view = view;
        this.model = new UserProfileModel();

        // The total is 60 * 1000 ms with a tick every 1000 ms, so the timer ticks about once a
        // second for a minute.
        timer = new VerifyCodeTimer(this, 60 * 1000, 1000);

        this.isRegisterMode = isRegisterMode;

        //读取手机IMEI权限
        RxPermissions.getInstance(this.view.getPresenter()).request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        // countingDown holds the permission grant, not timer state. It stays false
                        // until the answer arrives, so an earlier submit sends "-1" as the device
                        // id.
                        countingDown = response;
                    }
                });
    }

    @Override
    public boolean isChecked() {
        // Only the length is checked; any text of exactly 11 characters passes.
        boolean isCheck = (view.getPhone().length() == 11);
        if (!isCheck) {
            view.showCenterToast("手机号码错误");
            return false;
        }
        return true;
    }

    @Override
    public void show() {
        if (isChecked() && checkPasswordFields()) {
            if (isRegisterMode) {
                String deviceId = countingDown ? ConnectivityUtils.getDeviceId(view.getPresenter()) : "-1";
                model.submitFeedback(view.getPhone(), view.getPassword(), view.getCode(), deviceId, "android", new RegisterCallback(this));
            } else {
                String deviceId = countingDown ? ConnectivityUtils.getDeviceId(view.getPresenter()) : "-1";
                model.submitSuggestion(view.getPhone(), view.getPassword(), view.getCode(), deviceId, "android", new RegisterCallback(this));
            }

            // showLoading runs after the request has started, and RegisterCallback hides it when
            // the reply or error arrives.
            view.showLoading();
        }
    }

    @Override
    public void initView() {
        // The countdown starts as soon as the code is requested, whether or not the request
        // succeeds.
        timer.start();
        model.unbindAccount(view.getPhone(), new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onResponse(Response<Void> response) {
                if (response.isSuccessful()) {
                    view.hideLoading();
                    view.showCenterToast("验证码获取成功");
                } else {
                    view.hideLoading();
                    view.showCenterToast("验证码获取失败");
                }
            }
        });
    }

    public boolean checkPasswordFields() {
        // The checks run in order: empty password, then fewer than 6 characters, then empty code.
        // The first failure shows its toast and returns false, so "abc" stops at the length check.
        if (view.getPassword().length() == 0) {
            view.showCenterToast("密码不能为空！");
            return false;
        }
        if (view.getPassword().length() < 6) {
            view.showCenterToast("密码的长度不能小于6位！");
            return false;
        }
        if (view.getCode().length() == 0 || view.getCode() == null) {
            view.showCenterToast("验证码不能为空！");
            return false;
        }

        return true;
    }
}
