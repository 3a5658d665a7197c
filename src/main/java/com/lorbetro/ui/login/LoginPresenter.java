/*
 * attachView must come before any login, because every Context comes from casting the view's
 * getView. The three public methods differ only in the platform name, the enum shown in toasts and
 * the key sent as the account type. login sets a listener and starts authorization with showUser;
 * on completion the listener moves to the main thread and calls registerUser with a LoginCallback.
 * LoginCallback reports success to the view without waiting for the profile or chat requests it
 * starts.
 */
package com.lorbetro.ui.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.manager.ChatMessageHandler;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Third-party login for SimpleLoginActivity, over the same account endpoint as the current
 * version's LoginPresenterImpl: the platform's identity is handed to the back end, whose token is
 * kept; then the profile is saved and the chat login runs.
 */
public class LoginPresenter {

    private final UserProfileModel model = new UserProfileModel();
    private LoginView view;

    @Inject
    public LoginPresenter() {
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void loginWithWeibo() {
        login(SinaWeibo.NAME, LoginContract$LoginPlatForm.WeiBo, "weibo");
    }

    public void loginWithQq() {
        login(QQ.NAME, LoginContract$LoginPlatForm.QQ, "qq");
    }

    public void loginWithWechat() {
        login(Wechat.NAME, LoginContract$LoginPlatForm.WeChat, "wechat");
    }

    /**
     * platForm is used only in the error and cancel toasts; platformKey is the value sent to the
     * back end.
     */
    private void login(String platformName, final LoginContract$LoginPlatForm platForm, final String platformKey) {
        Platform platform = ShareSDK.getPlatform(getContext(), platformName);
        // Any stored authorization is removed first, so each attempt authorizes again.
        if (platform.isValid()) {
            platform.removeAccount();
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // The platform's stored user id and token are read here, on the platform's thread,
                // and captured for the main-thread step.
                final String openId = platform.getDb().getUserId();
                final String token = platform.getDb().getToken();
                // The platform answers on its own thread; the login goes on on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String deviceId = ConnectivityUtils.getDeviceId(getContext());
                        // The loading dialog opens only after authorization succeeds, just before
                        // the registerUser request.
                        view.showLoading("正在登录");
                        model.registerUser(openId, platformKey, token, deviceId, "android", new LoginCallback());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Errors and cancels only show a toast; no loading dialog has been opened at this
                // point, so none needs to be hidden.
                toast(platForm + "授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast("已经取消" + platForm + "的授权");
            }
        });
        // Starts the authorization; its outcome reaches the listener above, so the listener must
        // be set before this call.
        platform.showUser(null);
    }

    /**
     * Handles the registerUser answer; any status other than 200 counts as a failure, including
     * other 2xx codes.
     */
    private final class LoginCallback extends DefaultSubscriber<Response<LoginResult>> {
        @Override
        public void onResponse(Response<LoginResult> response) {
            view.hideLoading();
            if (response.code() != 200) {
                toast("登录失败，请重试");
                return;
            }
            // The application context is captured here because the callbacks below may run after
            // the activity is gone.
            final Context context = getContext().getApplicationContext();
            UserLocalStore.saveUserToken(context, response.body());
            RetrofitClient.setCurrentUser(response.body());
            // The uid is read back from the token just saved; if it is absent, the profile and
            // chat steps are skipped, but the view still gets onLoginSuccess.
            TokenPayload payload = UserLocalStore.getUserInfoInToken(context);
            if (payload != null) {
                model.loadUserInfo(payload.getUid(), new DefaultSubscriber<Response<UserInfo2>>() {
                    @Override
                    public void onResponse(Response<UserInfo2> response) {
                        UserLocalStore.saveUserInfo(context, response.body());
                    }
                });
                JMessageClient.login(payload.getUid(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
                    @Override
                    public void gotResult(int code, String desc) {
                        if (code == 0) {
                            // The chat event receiver is registered only when the chat login
                            // returns code 0.
                            JMessageClient.registerEventReceiver(ChatMessageHandler.getInstance(AppContext.getInstance()));
                        }
                    }
                });
            }
            // Called right after the follow-up requests are sent, not after they finish.
            view.onLoginSuccess();
        }

        @Override
        public void onFailure(Throwable e) {
            // Transport failures close the dialog and show the same toast as an answer with a
            // status other than 200.
            view.hideLoading();
            toast("登录失败，请重试");
        }
    }

    private void toast(final String message) {
        // Posted to the main looper because the platform's callbacks may arrive on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Context getContext() {
        // getView must return an Android Context, or this cast throws.
        return (Context) view.getView();
    }
}
