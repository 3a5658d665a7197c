/*
 * Offers login through QQ, Sina Weibo or the app's own login screen, and registers third-party
 * users with the server. A successful ShareSDK authorization builds a LoginBean and posts it to
 * loginHandler, which shows the wait dialog and calls nativeLogin. mHandler passes the server
 * reply to executeParserTask, which branches on ret_code. Success stores the user in AppContext,
 * broadcasts a user change, and may upload the third-party avatar before the screen finishes. The
 * field bean is shared state: the auth callbacks set it, and updatePartUser, uploadIcon, the retry
 * path and the rename screen read it later.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.LoginBean;
import com.lorbetro.bean.User;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.TLog;
import com.lorbetro.util.UIHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.apache.http.Header;

public class LoginGuideActivity extends BaseActivity {

    /**
     * These four views are filled by LoginGuideActivity$$ViewInjector.inject, so they are usable
     * from initView onward.
     */
    @InjectView(R.id.iv_sina)
    ImageView ivSina;
    @InjectView(R.id.iv_qq)
    ImageView ivQQ;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_lorbetro)
    ImageView ivLorbetro;

    /**
     * Set by handleSuccess from the server reply. uploadIcon and iconHandler read its uid, token
     * and icon, so it is non-null whenever an upload starts.
     */
    private User mUser;
    /**
     * The latest third-party profile, replaced on each successful authorization and reused after
     * the server replies, including for the retry and rename paths.
     */
    private LoginBean bean;

    /**
     * Used as a request code in onActivityResult, where RESULT_OK closes this screen.
     */
    public final int LOGIN_TYPE = 5;
    public final int ICON_TYPE = 6;

    /**
     * The message code that loginHandler answers by starting server registration.
     */
    public final int HANDLER_LOGIN = 7;

    @SuppressLint("HandlerLeak")
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_LOGIN:
                    // Reads the serialized LoginBean under the same key that both auth callbacks
                    // write.
                    LoginBean temp = (LoginBean) msg.getData().getSerializable("LoginBean");
                    showWaitDialog();
                    nativeLogin(temp);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_guide;
    }

    @Override
    protected boolean hasShowStatusBar() {

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.updateOnlineConfig(this);
    }

    @Override
    public void initView() {
        // The activity is the listener for all four views, and onClick dispatches on the view id.
        ivSina.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivLorbetro.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Only the Weibo icon is made visible up front, and the other two are shown when the
        // preceding fade ends.
        ivSina.setVisibility(View.VISIBLE);

        ObjectAnimator iv1 = ObjectAnimator.ofFloat(ivSina, "alpha", 0, 1).setDuration(800);
        ObjectAnimator iv2 = ObjectAnimator.ofFloat(ivQQ, "alpha", 0, 1).setDuration(800);
        ObjectAnimator iv3 = ObjectAnimator.ofFloat(ivLorbetro, "alpha", 0, 1).setDuration(800);
        iv1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation may end after the activity has finished, so the view is left
                // untouched then.
                if(LoginGuideActivity.this.isActivityFinished){
                    return;
                }
                ivQQ.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }
        });


        iv2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(LoginGuideActivity.this.isActivityFinished){
                    return;
                }
                ivLorbetro.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }
        });

        AnimatorSet set = new AnimatorSet();
        // Sequential play with 800 ms per child gives three fades. For example, Weibo runs from 0
        // to 800 ms, QQ from 800 to 1600 ms, and the app icon from 1600 to 2400 ms.
        set.playSequentially(iv1, iv2, iv3);
        set.setDuration(800);
        set.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sina:
                sinaLogin();
                break;
            case R.id.iv_qq:
                qqLogin();
                break;
            case R.id.iv_lorbetro:
                // Opens the app's own login screen through UIHelper, and this guide stays open.
                UIHelper.showLoginActivity(LoginGuideActivity.this);
                break;
            default:
                break;
        }
    }

    private void qqLogin() {
        Platform qq = ShareSDK.getPlatform(this,QQ.NAME);
        // A cached authorization is removed first, so each tap asks for authorization again before
        // showUser fetches the profile into onComplete.
        if(qq.isValid()){
            qq.removeAccount();
        }
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Bundle bundle = new Bundle();
                Message msg = loginHandler.obtainMessage();
                // QQ's nickname and avatar come from the profile map under its own keys, while the
                // openid comes from the platform's stored user id.
                String name = hashMap.get("nickname").toString();
                String id = platform.getDb().getUserId();
                String userIcon = hashMap.get("figureurl_qq_2").toString();
                // An empty nickname ends the flow with a toast. No message is sent, so no wait
                // dialog appears.
                if (StringUtils.isEmpty(name)) {
                    AppContext.showToastShort("无法获取QQ用户数据");
                } else {
                    bean = new LoginBean();
                    bean.setScreen_name(name);
                    bean.setOpenid(id);
                    bean.setPlatform("qq");
                    bean.setProfile_image_url(userIcon);

                    // The message carries a serialized copy, and the field keeps the same bean for
                    // updatePartUser, uploadIcon and retries.
                    bundle.putSerializable("LoginBean", bean);
                    msg.what = HANDLER_LOGIN;
                    msg.setData(bundle);
                    loginHandler.sendMessage(msg);

                    MobclickAgent.onEvent(LoginGuideActivity.this, "reguser_qq");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AppContext.showToastShort("QQ授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AppContext.showToastShort("已经取消QQ的授权");
            }
        });

        qq.showUser(null);
    }

    private void sinaLogin() {
        Platform weibo = ShareSDK.getPlatform(this,SinaWeibo.NAME);
        if(weibo.isValid()){
            weibo.removeAccount();
        }
        weibo.SSOSetting(false);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Bundle bundle = new Bundle();
                Message msg = loginHandler.obtainMessage();
                // Unlike QQ, Weibo supplies the openid in the profile map under "id".
                String name = hashMap.get("name").toString();
                String id = hashMap.get("id").toString();
                String userIcon = hashMap.get("profile_image_url").toString();
                if (StringUtils.isEmpty(name)) {
                    AppContext.showToastShort("无法获取新浪用户数据");
                } else {
                    if (bean != null) {
                        bean = null;
                    }
                    bean = new LoginBean();
                    bean.setScreen_name(name);
                    bean.setOpenid(id);
                    bean.setPlatform("weibo");
                    bean.setProfile_image_url(userIcon);
                    bundle.putSerializable("LoginBean", bean);
                    msg.what = HANDLER_LOGIN;
                    msg.setData(bundle);
                    loginHandler.sendMessage(msg);
                    MobclickAgent.onEvent(LoginGuideActivity.this, "reguser_weibo");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AppContext.showToastShort("新浪微博授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AppContext.showToastShort("已经取消新浪微博的授权");
            }
        });

        weibo.showUser(null);
    }

    /**
     * Receives the registration reply. A response body goes to executeParserTask, and a transport
     * failure hides the wait dialog with a toast.
     */
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] header,
                              byte[] responseBody) {
            executeParserTask(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] header,
                              byte[] responseString, Throwable arg3) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };


    /**
     * 在服务器注册第三方登录用户
     *
     * @param loginBean
     */
    private void nativeLogin(LoginBean loginBean) {
        // Without connectivity no request is sent, and the wait dialog shown by loginHandler is
        // hidden here.
        if (TDevice.hasInternet()) {
            // Registration sends the third-party name, platform and openid together with the
            // device IMEI and AppContext's time difference.
            HttpApi.register(loginBean.getScreen_name(), loginBean.getPlatform(),
                    loginBean.getOpenid(), TDevice.getIMEI(), AppContext.getInstance().getTimeDifferent(), mHandler);
        } else {
            AppContext.showToastShort(getString(R.string.tip_no_internet));
            hideWaitDialog();
        }
    }

    private void executeParserTask(byte[] data) {
        try {
            // The body is decoded to text, and ret_code 0 selects handleSuccess while any other
            // value goes to handleFailure. Decoding or parsing exceptions are caught and printed
            // here.
            String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            int errorCode = JsonUtils
                    .getIntFromJson(result, "ret_code");
            if (errorCode == 0) {
                handleSuccess(result);
            } else {
                handleFailure(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录信息成功
     *
     * @param result
     */
    private void handleSuccess(String result) {
        // The "result" member is mapped to a User, and a null User means the reply could not be
        // parsed.
        String data = JsonUtils.getStringFromJson(result,
                "result");
        mUser = JsonUtils.toBean(data, User.class);
        if (mUser != null) {
            updatePartUser(mUser);
            // Login state is initialized before the "intent_action_user_change" broadcast, so
            // receivers see the new user.
            AppContext.getInstance().initLogin();
            Intent intent = new Intent();
            intent.setAction("intent_action_user_change");
            sendBroadcast(intent);
            // uploadIcon decides whether the screen closes now or after an avatar upload.
            uploadIcon();
        } else {
            hideWaitDialog();
            AppContext.showToastShort("解析用户数据失败");
        }
    }

    /**
     * 上传头像数据
     */
    private void uploadIcon() {
        // The upload runs only when the server has no icon and the third party supplied a URL. For
        // example, a server icon of "" with a non-empty profile_image_url downloads the bitmap,
        // while any existing server icon finishes at once.
        if (StringUtils.isEmpty(mUser.getIcon()) && !StringUtils.isEmpty(bean.getProfile_image_url())) {
            ImageLoader
                    .getInstance()
                    .loadImage(bean.getProfile_image_url(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            // The downloaded bitmap is sent with the stored uid, token and time
                            // difference, and the reply arrives in iconHandler.
                            HttpApi.updateUserIcon(String.valueOf(mUser.getUid()),
                                    AppContext.getInstance().getTimeDifferent(), mUser.getToken(),
                                    loadedImage, iconHandler);
                            super.onLoadingComplete(imageUri, view, loadedImage);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            handleIconUploadFinish();
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            handleIconUploadFinish();
                        }
                    });
        } else {
            handleIconUploadFinish();
        }
    }

    /**
     * On ret_code 0 the returned icon is stored as both icon and originalicon, and
     * "intent_action_user_icon_update" is broadcast. Every outcome ends in handleIconUploadFinish.
     */
    private AsyncHttpResponseHandler iconHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] header,
                              byte[] responseBody) {
            try {
                String result = StringUtils.inputStream2String(new ByteArrayInputStream(responseBody));
                int errorCode = JsonUtils
                        .getIntFromJson(result, "ret_code");
                if (errorCode == 0) {
                    String data = JsonUtils.getStringFromJson(result,
                            "result");
                    String s_icon = JsonUtils.getStringFromJson(data, "icon");
                    AppContext.getInstance().updatePartUserInfo("user.icon", s_icon);
                    AppContext.getInstance().updatePartUserInfo("user.originalicon", s_icon);
                    Intent intent = new Intent();
                    intent.setAction("intent_action_user_icon_update");
                    sendBroadcast(intent);
                    handleIconUploadFinish();
                } else {
                    AppContext.showToastShort("上传头像失败");
                    handleIconUploadFinish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse exception is routed to onFailure with a null throwable, so it ends the
                // same way as a transport failure.
                onFailure(statusCode, header, responseBody, null);
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] header,
                              byte[] responseString, Throwable arg3) {
            handleIconUploadFinish();
            AppContext.showToastShort("上传头像失败");
        }
    };

    /**
     * All end points of a successful login arrive here: the wait dialog is hidden and the screen
     * is closed.
     */
    private void handleIconUploadFinish() {
        hideWaitDialog();
        finish();
    }

    /**
     * 更新当前登录用户信息
     *
     * @param user
     */
    private void updatePartUser(User user) {
        //服务器没有返回头像时清空本地保存的头像
        if (StringUtils.isEmpty(user.getIcon())) {
            // Writes per-field values into AppContext. The icon pair is cleared when the server
            // returns no icon, so an older stored avatar is not kept.
            AppContext.getInstance().updatePartUserInfo("user.icon", "");
            AppContext.getInstance().updatePartUserInfo("user.originalicon", "");
        } else {
            AppContext.getInstance().updatePartUserInfo("user.icon", user.getIcon());
            AppContext.getInstance().updatePartUserInfo("user.originalicon", user.getOriginalicon());
        }
        AppContext.getInstance().updatePartUserInfo("user.name", user.getName());
        AppContext.getInstance().updatePartUserInfo("user.uid", String.valueOf(user.getUid()));
        // An empty token is only logged, which leaves any previously stored token in place.
        if (StringUtils.isEmpty(user.getToken())) {
            TLog.log("login guide token==null");
        } else {
            AppContext.getInstance().updatePartUserInfo("user.token", user.getToken());
            AppContext.getInstance().setToken(user.getToken());
        }
        // Platform and openid come from bean, not from the server's User, so bean must still hold
        // this login's profile.
        AppContext.getInstance().updatePartUserInfo("user.platform", bean.getPlatform());
        AppContext.getInstance().updatePartUserInfo("user.openid", bean.getOpenid());
    }


    /**
     * 处理接口访问失败
     *
     * @param result
     */
    private void handleFailure(String result) {
        // A null reply only hides the dialog, without a toast.
        if (result == null) {
            hideWaitDialog();
        } else {
            int errorCode = JsonUtils.getIntFromJson(result,
                    "ret_code");
            // For ret_code -9 the reply is handed to AppContext.updateTime and the same
            // registration is sent again. The wait dialog stays up during the retry.
            if (errorCode == -9) {
                AppContext.getInstance().updateTime(result);
                doPreviousAction();
            } else if (errorCode == -17) {
                hideWaitDialog();
                AppContext.showToastShort("用户名已经存在，请修改用户名");
                // For ret_code -17 the current bean goes to ReNameActivity under request code 50,
                // which onActivityResult checks.
                Intent changeName = new Intent(this, ReNameActivity.class);
                changeName.putExtra("LoginBean", bean);
                startActivityForResult(changeName, 50);
            } else {
                hideWaitDialog();
                // Any other code shows the server's err_msg text.
                AppContext.showToastShort(JsonUtils.getStringFromJson(result,
                        "err_msg"));
            }
        }
    }

    private void doPreviousAction() {
        // A retry is skipped once the activity has finished, so no request starts for a closed
        // screen.
        if(this.isActivityFinished){
            return;
        }
        nativeLogin(bean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes close this guide only on RESULT_OK, and any other result leaves the
        // user here to try again.
        switch (requestCode) {
            case LOGIN_TYPE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 50:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
