/*
 * Checks the phone, password and code typed on the register screen, sends them to one of two
 * account endpoints depending on the mode, and reports results as RegisterView toasts. sendCode
 * starts a 60-second countdown and requests a code. register runs the checks, picks the device id
 * from the permission answer and sends either the sign-up or the reset request. A successful
 * sign-up goes on to login, which stores the token and opens SetUserNameActivity; a successful
 * reset finishes the screen. setRegisterMode and onPermissionResult must be called before
 * register, and detachView stops the countdown.
 */
package com.lorbetro.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.beans.common.Feedback;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.ui.activity.impl.SetUserNameActivity;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Sign-up and password recovery over the same account endpoints as the current version's
 * RegisterPresenter: the code request, then register (and log in, then set a name) or reset.
 */
public class RegisterPresenter {

    private final ProfileService model = new UserProfileModel();
    private RegisterView view;
    /**
     * true sends sign-up requests and logs in afterwards, false sends reset requests and finishes;
     * the mode also picks the failure toast.
     */
    private boolean registerMode = true;
    /**
     * The phone-state permission's answer; without it "-1" goes as the device id.
     */
    private boolean phoneStatePermitted;
    /**
     * Counts 60 s down in 1 s ticks and writes the whole seconds left into the send-code text,
     * e.g. 42500 ms left shows 42; when it finishes it shows the retry text.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (view != null) {
                view.setSendCodesText("重试(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            if (view != null) {
                view.setSendCodesText("重新获取验证码");
            }
        }
    };

    @Inject
    public RegisterPresenter() {
    }

    public void setRegisterMode(boolean registerMode) {
        this.registerMode = registerMode;
    }

    public void attachView(RegisterView view) {
        this.view = view;
    }

    public void detachView() {
        // Cancelling the countdown stops its ticks from writing to a detached view.
        timer.cancel();
        view = null;
    }

    public void onPermissionResult(Boolean isPermitted) {
        // A null answer counts as refused, the same as false.
        phoneStatePermitted = Boolean.TRUE.equals(isPermitted);
    }

    public boolean checkUsername(String name) {
        // Only the length is checked, so any 11 characters pass.
        if (name.length() != 11) {
            view.showCenterToast("手机号码错误");
            return false;
        }
        return true;
    }

    public void sendCode() {
        // The countdown starts at once, before the request answers, and a failed request does not
        // stop it.
        timer.start();
        model.unbindAccount(view.getUsername(), new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onResponse(Response<Void> response) {
                if (view != null) {
                    view.showCenterToast(response.isSuccessful() ? "验证码获取成功" : "验证码获取失败");
                }
            }
        });
    }

    public void register(final String username, final String password, String code) {
        if (!checkUsername(username)) {
            return;
        }
        // Checks run in order and stop at the first failure: empty password, then fewer than 6
        // characters (5 fails, 6 passes), then empty code.
        if (password.length() == 0) {
            view.showCenterToast("密码不能为空！");
            return;
        }
        if (password.length() < 6) {
            view.showCenterToast("密码的长度不能小于6位！");
            return;
        }
        if (code.length() == 0) {
            view.showCenterToast("验证码不能为空！");
            return;
        }
        // Chosen once here, so the later login sends the same device id as this request.
        final String deviceId = phoneStatePermitted ? ConnectivityUtils.getDeviceId(getContext()) : "-1";
        DefaultSubscriber<Response<Feedback>> callback = new DefaultSubscriber<Response<Feedback>>() {
            @Override
            public void onResponse(Response<Feedback> response) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response.isSuccessful()) {
                    // The countdown stops only when the request succeeds.
                    timer.cancel();
                    if (registerMode) {
                        login(username, password, deviceId);
                    } else {
                        view.showCenterToast("密码重置成功");
                        view.finish();
                    }
                } else if (response.code() == 400) {
                    // A 400 body is read for the reason; other failing codes close the dialog
                    // without a toast.
                    showRefusal(response);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                }
            }
        };
        // Sign-up goes through submitFeedback and reset through submitSuggestion, with the same
        // arguments.
        if (registerMode) {
            model.submitFeedback(username, password, code, deviceId, "android", callback);
        } else {
            model.submitSuggestion(username, password, code, deviceId, "android", callback);
        }
        // The dialog opens after the request is sent; the callback closes it on any answer or
        // failure.
        view.showLoading();
    }

    private void showRefusal(Response<Feedback> response) {
        try {
            // The error body is parsed as a Feedback; only the one known message, after trimming,
            // leads to the already-registered toast, and any other message leads to the failure
            // toast for the mode. If reading fails, the stack trace is printed and no toast is
            // shown.
            Feedback feedback = new Gson().fromJson(response.errorBody().string(), Feedback.class);
            if ("mobile is register user".equals(feedback.getMessage().trim())) {
                view.showCenterToast("用户已被注册");
            } else {
                view.showCenterToast(registerMode ? "注册失败" : "重置密码失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new account logs in at once and goes on to choose its name.
     */
    private void login(String username, String password, String deviceId) {
        // Any status other than 200 is reported as a wrong username or password; on 200 the token
        // is stored and set as RetrofitClient's current user before SetUserNameActivity opens and
        // this screen finishes.
        model.loginByCode(username, password, deviceId, "android", new DefaultSubscriber<Response<LoginResult>>() {
            @Override
            public void onResponse(Response<LoginResult> response) {
                if (view == null) {
                    return;
                }
                if (response.code() != 200) {
                    view.showCenterToast("用户名或密码错误");
                    return;
                }
                UserLocalStore.saveUserToken(getContext(), response.body());
                RetrofitClient.setCurrentUser(response.body());
                Context context = getContext();
                context.startActivity(new Intent(context, SetUserNameActivity.class));
                view.finish();
            }
        });
    }

    private Context getContext() {
        // getView must return an Activity, or this cast throws.
        return (Activity) view.getView();
    }
}
