/*
 * start sends the typed username and password, the device id and the string "android" to
 * loginByCode, with a LoginCallback taking the result. stop, reset and loginWithWeChat serve QQ,
 * Sina Weibo and WeChat: each removes any stored authorization, calls SSOSetting(false), attaches
 * a listener and calls showUser(null), while loginWithQQ and loginWithWeibo just call stop and
 * reset. A listener's success builds a ThirdPartyUser and sends it as message 0 to handler, which
 * calls registerUser with its openid, platform and token plus the device id. Cancel and error go
 * through toast.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.beans.g.ThirdPartyUser;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.LoginPresenter;
import com.lorbetro.ui.activity.contract.LoginView;
import com.lorbetro.ui.activity.contract.SimpleControlsView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Handles login with a username and password, and third-party login through QQ, Sina Weibo or
 * WeChat. The third-party result goes through a Handler before the register request.
 */
public class LoginPresenterImpl extends TaggedBase implements SimpleControlsView, LoginPresenter {

    final LoginView view;
    UserProfileModel loginModel;
    /**
     * Shared by the listeners: QQ and WeChat replace it with a new object, Weibo fills the current
     * one in place.
     */
    ThirdPartyUser thirdPartyUser = new ThirdPartyUser();

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        loginModel = new UserProfileModel();
    }

    @Override
    public void start() {
        String deviceId = ConnectivityUtils.getDeviceId(view.getPresenter());
        // This LoginCallback gets the username and password; the third-party one gets only the
        // openid.
        loginModel.loginByCode(view.getUsername(), view.getPassword(),
                deviceId, "android",
                new LoginCallback(this,
                        view.getUsername(), view.getPassword()));
    }

    @Override
    public void stop() {
        // Any stored QQ authorization is removed before the new listener is attached and showUser
        // runs.
        Platform mQQ = ShareSDK.getPlatform(view.getPresenter(), QQ.NAME);
        if (mQQ.isValid()) {
            mQQ.removeAccount();
        }
        mQQ.SSOSetting(false);

        mQQ.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int arg1) {
                toast("已经取消QQ的授权");
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashMap) {
                // The message is obtained before the name check, so an empty name leaves it
                // unsent.
                Message msgMessage = handler.obtainMessage();

                // Name and icon come from the result map, the openid from the platform's stored
                // user id.
                String name = hashMap.get("nickname").toString();
                String openId = platform.getDb().getUserId();
                String icon = hashMap.get("figureurl_qq_2").toString();

                if (StringUtil.isEmpty(name)) {
                    view.showToast("无法获取QQ用户数据");
                } else {
                    thirdPartyUser = new ThirdPartyUser();

                    thirdPartyUser.setScreen_name(name);
                    thirdPartyUser.setOpenid(openId);
                    thirdPartyUser.setPlatform("qq");
                    thirdPartyUser.setProfile_image_url(icon);

                    thirdPartyUser.setAccess_token(platform.getDb().getToken());

                    // what 0 selects the register branch of handler.
                    msgMessage.what = 0;
                    msgMessage.obj = thirdPartyUser;

                    handler.sendMessage(msgMessage);

                    // Records the reguser_qq analytics event after the message is sent.
                    MobclickAgent.onEvent(view.getPresenter(), "reguser_qq");
                }
            }

            @Override
            public void onError(Platform platform, int arg1, Throwable arg2) {
                toast("QQ授权失败");
            }
        });
        mQQ.showUser(null);
    }

    /**
     * Shows the toast on the handler's thread, since the SDK calls back on its own thread.
     */
    final void toast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.showToast(message);
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this presenter; listener results reach registerUser there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reads the user from msg.obj rather than the field, so the registered object
                    // is the one that was sent.
                    ThirdPartyUser thirdPartyUser = (ThirdPartyUser) msg.obj;
                    LogUtil.debug(thirdPartyUser.toString());

                    String deviceId = ConnectivityUtils.getDeviceId(
                            view.getPresenter());
                    loginModel.registerUser(
                            thirdPartyUser.getOpenid(), thirdPartyUser.getPlatform(),
                            thirdPartyUser.getAccess_token(), deviceId,
                            "android", new LoginCallback(LoginPresenterImpl.this,
                                    thirdPartyUser.getOpenid()));
                    break;
                default:
                    // Other message codes are ignored.
                    break;
            }
        }
    };

    @Override
    public void reset() {

        Platform platform = ShareSDK.getPlatform(view.getPresenter(),
                SinaWeibo.NAME);

        if (platform.isValid()) {
            platform.removeAccount();
        }

        platform.SSOSetting(false);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {

                toast("已经取消新浪微博的授权");
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> arg2) {

                Message msgMessage = handler.obtainMessage();

                // Unlike QQ, the Weibo openid comes from the result map's id rather than the
                // platform's stored user id.
                String name = arg2.get("name").toString();
                String openId = arg2.get("id").toString();
                String icon = arg2.get("profile_image_url").toString();

                if (StringUtil.isEmpty(name)) {
                    view.showToast("无法获取新浪用户数据");
                } else {


                    // Fills the shared thirdPartyUser in place, so the message carries that same
                    // instance.
                    thirdPartyUser.setScreen_name(name);
                    thirdPartyUser.setOpenid(openId);
                    thirdPartyUser.setPlatform("weibo");
                    thirdPartyUser.setProfile_image_url(icon);

                    thirdPartyUser.setAccess_token(platform.getDb().getToken());

                    msgMessage.what = 0;
                    msgMessage.obj = thirdPartyUser;

                    handler.sendMessage(msgMessage);

                    MobclickAgent.onEvent(view.getPresenter(), "reguser_weibo");
                }

            }

            @Override
            public void onError(Platform platform, int arg1, Throwable arg2) {

                toast("新浪微博授权失败");
            }
        });


        platform.showUser(null);
    }

    @Override
    public void loginWithQQ() {
        stop();
    }

    @Override
    public void loginWithWeibo() {
        reset();
    }

    /**
     * WeChat authorization, then the same register request as QQ and Weibo through the handler.
     */
    @Override
    public void loginWithWeChat() {
        Platform weChat = ShareSDK.getPlatform(view.getPresenter(), Wechat.NAME);
        if (weChat.isValid()) {
            weChat.removeAccount();
        }
        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                toast("已经取消微信的授权");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Every field comes from the platform's stored data and there is no empty-name
                // check, so each completion sends a message.
                thirdPartyUser = new ThirdPartyUser();
                thirdPartyUser.setScreen_name(platform.getDb().getUserName());
                thirdPartyUser.setOpenid(platform.getDb().getUserId());
                thirdPartyUser.setPlatform("wechat");
                thirdPartyUser.setProfile_image_url(platform.getDb().getUserIcon());
                thirdPartyUser.setAccess_token(platform.getDb().getToken());
                // obtainMessage(0, obj) sets what and obj in one call.
                handler.sendMessage(handler.obtainMessage(0, thirdPartyUser));
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                toast("微信授权失败");
            }
        });
        weChat.showUser(null);
    }
}
