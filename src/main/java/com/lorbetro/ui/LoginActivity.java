/*
 * Signs a user in either with a username and password checked by the app's server, or by
 * authorizing through Sina Weibo or QQ and then registering that account with the server. The
 * password path runs handleLogin, then HttpApi.login, then lorbetroHandler, which stores the
 * returned user and finishes the screen. The third-party path builds a LoginBean in the platform
 * listener and posts it to loginHandler, whose nativeLogin sends HttpApi.register. thirdHandler
 * passes the reply through executeParserTask to handleSuccess or handleFailure, and success may
 * upload the platform avatar before finishing. The bean and mUser fields carry state between these
 * callbacks, so bean must be set before any register reply is handled.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.LoginBean;
import com.lorbetro.bean.User;
import com.lorbetro.fragment.MyInfomationFragment;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.TLog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.http.Header;

public class LoginActivity extends BaseActivity {
    /**
     * These fields are not private because LoginActivity$$ViewInjector assigns them directly. Each
     * id here must match the one that class looks up.
     */
    @InjectView(R.id.iv_pwd_see)
    ImageView ivPwdSee;

    @InjectView(R.id.iv_sina)
    ImageView ivSina;

    @InjectView(R.id.iv_qq)
    ImageView ivQQ;

    @InjectView(R.id.et_pwd)
    EditText mEtPwd;

    @InjectView(R.id.ib_login)
    Button ibLogin;

    @InjectView(R.id.tv_waring_pwd)
    TextView tvWaringPwd;

    @InjectView(R.id.et_username)
    EditText mEtUserName;

    @InjectView(R.id.tv_waring_username)
    TextView tvWaringUserName;

    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.iv_pwd_bottom_line)
    ImageView ivPwdLine;

    @InjectView(R.id.iv_username_bottom_line)
    ImageView ivNameLine;

    @InjectView(R.id.rl_pwd)
    RelativeLayout rlPwd;


    /**
     * Trimmed username and password of the latest password login, set just before the request is
     * sent.
     */
    private String mUserName;
    private String mPassword;
    /**
     * User parsed from the register reply; uploadIcon and iconHandler read its icon, uid and token
     * afterwards.
     */
    private User mUser;
    /**
     * LoginBean of the current third-party attempt. It is reused for the register retry, the
     * rename screen, the avatar URL and the stored platform and openid, so it is replaced only
     * when a new authorization completes.
     */
    private LoginBean bean;
    /**
     * True while the password is shown as plain text. It starts false, so the first toggle reveals
     * the password.
     */
    private boolean isShowPwd = false;

    /**
     * Tags passed to updatePartUser to choose the extra fields to store: PLATFORM_TYPE adds
     * platform and openid, and LORBETRO_TYPE adds the password. Only the fact that the two values
     * differ matters.
     */
    private int PLATFORM_TYPE = 6;
    private int LORBETRO_TYPE = 7;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasShowStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the analytics library's online configuration each time the screen is created.
        MobclickAgent.updateOnlineConfig(this);
    }

    @Override
    public void initView() {
        // The activity itself is the click listener, so onClick dispatches on the view id.
        ivPwdSee.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ibLogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Focus swaps the underline under each field: line6 while the field has focus, line3
        // otherwise.
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ivPwdLine.setBackgroundResource(R.drawable.line6);
                } else {
                    ivPwdLine.setBackgroundResource(R.drawable.line3);

                }
            }
        });

        mEtUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ivNameLine.setBackgroundResource(R.drawable.line6);
                } else {
                    ivNameLine.setBackgroundResource(R.drawable.line3);

                }
            }
        });

    }

    @Override
    public void initData() {
        // The name saved by handleLoginSuccess after the last password login prefills the field.
        // The empty default leaves the field as the layout set it.
        String name = AppContext.getPreferences().getString("last_lorbetro_name", "");
        if (!StringUtils.isEmpty(name)) {
            mEtUserName.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on ids without a case are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pwd_see:
                togglePwdEditText();
                break;
            case R.id.iv_sina:
                sinaLogin();
                break;
            case R.id.iv_qq:
                qqLogin();
                break;
            case R.id.ib_login:
                handleLogin();
                break;
        }
    }

    private void sinaLogin() {
        // Any existing authorization is removed first, so the user is always asked to authorize
        // again instead of reusing a stored account.
        Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        if (weibo.isValid()) {
            weibo.removeAccount();
        }
        weibo.SSOSetting(false);
        // This listener receives the outcome of showUser below. Errors and cancellation only show
        // a toast and leave the screen open.
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AppContext.showToastShort("新浪微博授权失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Bundle bundle = new Bundle();
                Message msg = loginHandler.obtainMessage();
                // The profile map must hold name, id and profile_image_url; a missing key makes
                // toString throw before anything is sent.
                String name = hashMap.get("name").toString();
                String id = hashMap.get("id").toString();
                String userIcon = hashMap.get("profile_image_url").toString();

                if (StringUtils.isEmpty(name)) {
                    AppContext.showToastShort("无法获取新浪用户数据");
                } else {
                    // bean is stored in the field, not only in the message, because handleFailure,
                    // uploadIcon and updatePlatformUser read it after the server replies.
                    bean = new LoginBean();
                    bean.setScreen_name(name);
                    bean.setOpenid(id);
                    bean.setPlatform("weibo");
                    bean.setProfile_image_url(userIcon);
                    bundle.putSerializable("LoginBean", bean);
                    // The login request is posted to loginHandler instead of being started here,
                    // so showWaitDialog and the network call run on the thread that owns the
                    // handler.
                    msg.what = HANDLER_LOGIN;
                    msg.setData(bundle);
                    loginHandler.sendMessage(msg);
                    MobclickAgent.onEvent(LoginActivity.this, "reguser_weibo");
                    // This result carries isLogin. When the flow completes, handleIconUploadFinish
                    // calls setResult(RESULT_OK) with no data, which replaces it.
                    Intent intent = new Intent(LoginActivity.this, MyInfomationFragment.class);
                    intent.putExtra("isLogin", true);
                    setResult(RESULT_OK, intent);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AppContext.showToastShort("已经取消新浪微博的授权");
            }
        });
        // Starts authorization and the profile request; the outcome arrives in the listener set
        // above.
        weibo.showUser(null);
    }

    /**
     * Message code shared by both platform listeners and loginHandler.
     */
    public final int HANDLER_LOGIN = 8;

    @SuppressLint("HandlerLeak")
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_LOGIN:
                    Bundle bundle = msg.getData();
                    LoginBean temp = (LoginBean) bundle.getSerializable("LoginBean");
                    // The wait dialog shown here stays up until a reply handler or
                    // handleIconUploadFinish hides it.
                    showWaitDialog();
                    nativeLogin(temp);
                    break;
            }
        }
    };

    /**
     * Receives the register reply. A successful HTTP response may still carry a nonzero ret_code,
     * which executeParserTask routes to handleFailure.
     */
    private AsyncHttpResponseHandler thirdHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserTask(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A transport failure ends the attempt: the dialog is hidden and the screen stays
            // open.
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    private void nativeLogin(LoginBean loginBean) {
        // Sends the platform's screen name, platform tag and openid together with the device IMEI
        // and the stored time difference. Without a connection only a toast is shown.
        if (TDevice.hasInternet()) {
            HttpApi.register(loginBean.getScreen_name(), loginBean.getPlatform(), loginBean.getOpenid(),
                    TDevice.getIMEI(), AppContext.getInstance().getTimeDifferent(), thirdHandler);
        } else {
            AppContext.showToastShort(getString(R.string.tip_no_internet));
        }
    }


    /**
     * Decodes the body, then dispatches on ret_code: 0 goes to handleSuccess and every other value
     * to handleFailure. Any exception is printed and otherwise ignored, so neither handler runs.
     */
    private void executeParserTask(byte[] data) {
        String result = null;
        try {
            result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            int code = JsonUtils.getIntFromJson(result, "ret_code");
            if (code == 0) {
                handleSuccess(result);
            } else {
                handleFailure(result);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSuccess(String result) {
        // The user object sits under result in the reply; toBean returning null is treated as a
        // parse failure.
        String data =JsonUtils.getStringFromJson(result, "result");
        mUser = JsonUtils.toBean(data , User.class);
        if (mUser != null) {
            // 更新token
            System.out.println("我在这里，哈哈哈哈");
            // Stores the user with the platform fields, then initLogin and the user-change
            // broadcast follow. uploadIcon runs last because it reads mUser and ends the screen.
            updatePartUser(mUser ,PLATFORM_TYPE);
            AppContext.getInstance().initLogin();
            Intent intent = new Intent();
            intent.setAction("intent_action_user_change");
            sendBroadcast(intent);
            uploadIcon();
        } else {
            System.out.println("解析失败了。。。。。。");
            hideWaitDialog();
            AppContext.showToastShort("解析用户数据失败");
        }
    }

    private void handleFailure(String result) {
        // Every branch except -9 hides the wait dialog. -9 keeps it shown because the request is
        // repeated.
        if (result == null) {
            hideWaitDialog();
        } else if (JsonUtils.getIntFromJson(result, "ret_code") == -9) {
            // -9 时刻错误的更新时间
            AppContext.getInstance().updateTime(result);
            // After the time difference is refreshed from this reply, the same bean is registered
            // again.
            doPreviousAction();

        } else if (JsonUtils.getIntFromJson(result, "ret_code") == -17) {
            // -17 用户名已经存在
            hideWaitDialog();
            AppContext.showToastShort("用户名已经存在，请修改用户名");
            // -17 opens ReNameActivity with the current bean under request code 50, so a new name
            // can be chosen.
            Intent changeName = new Intent(this, ReNameActivity.class);
            changeName.putExtra("LoginBean", bean);
            startActivityForResult(changeName, 50);
        } else {
            hideWaitDialog();
            // Any other code shows the server's err_msg text.
            AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
        }
    }

    private void doPreviousAction(){
        // No retry is sent once the activity has finished.
        if (!isActivityFinished) {
            nativeLogin(bean);
        }
    }

    private void uploadIcon() {
        // The avatar is uploaded only when the server user has no icon and the platform supplied
        // an image URL. For example, an empty server icon with a QQ figure URL loads that image
        // and uploads it, while a user who already has an icon finishes at once. Every path ends
        // in handleIconUploadFinish, either directly here or through iconHandler.
        if (StringUtils.isEmpty(mUser.getIcon()) && !StringUtils.isEmpty(bean.getProfile_image_url())) {

            ImageLoader.getInstance().loadImage(bean.getProfile_image_url(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Uploads the loaded bitmap with the uid, time difference and token of the
                    // user just registered.
                    HttpApi.updateUserIcon(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(),
                            mUser.getToken(), loadedImage, iconHandler);
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    handleIconUploadFinish();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    handleIconUploadFinish();
                }
            });
        }else {
            handleIconUploadFinish();
        }
    }

    /**
     * The single exit of the third-party flow: hides the dialog, returns RESULT_OK without data
     * and closes the screen.
     */
    private void handleIconUploadFinish(){
        hideWaitDialog();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Handles the avatar upload reply; success and failure both end in handleIconUploadFinish.
     */
    private AsyncHttpResponseHandler iconHandler= new AsyncHttpResponseHandler(){
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String result = StringUtils.inputStream2String(new ByteArrayInputStream(responseBody));
                if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                    // The new URL is read from result.icon and stored as both icon and
                    // originalicon before the icon-update broadcast.
                    String imageUrl =JsonUtils.getStringFromJson( JsonUtils.getStringFromJson(result, "result"),"icon");
                    AppContext.getInstance().updatePartUserInfo("user.icon", imageUrl);
                    AppContext.getInstance().updatePartUserInfo("user.originalicon", imageUrl);
                    Intent intent = new Intent();
                    intent.setAction("intent_action_user_icon_update");
                    sendBroadcast(intent);
                    handleIconUploadFinish();
                }else {
                    TLog.log("上传头像失败");
                    handleIconUploadFinish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A decoding or parsing exception is routed to onFailure with a null error, which
                // still finishes the screen.
                onFailure(statusCode, headers, responseBody, null);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            handleIconUploadFinish();
            TLog.log("上传头像失败");
        }
    };


    private void qqLogin() {
        // Same flow as sinaLogin, except that the name and avatar come from nickname and
        // figureurl_qq_2.
        Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
        if (qq.isValid()) {
            qq.removeAccount();
        }
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AppContext.showToastShort("QQ授权失败");
            }

            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                Bundle bundle = new Bundle();
                Message msg = loginHandler.obtainMessage();
                String name = hashMap.get("nickname").toString();
                // The openid is taken from the platform's stored user id instead of the profile
                // map.
                String id = platform.getDb().getUserId();
                String userIcon = hashMap.get("figureurl_qq_2").toString();
                if (StringUtils.isEmpty(name)) {
                    AppContext.showToastShort("无法获取QQ用户数据");
                } else {
                    bean = new LoginBean();
                    bean.setScreen_name(name);
                    bean.setOpenid(id);
                    bean.setPlatform("qq");
                    bean.setProfile_image_url(userIcon);
                    bundle.putSerializable("LoginBean", bean);
                    msg.what = HANDLER_LOGIN;
                    msg.setData(bundle);
                    loginHandler.sendMessage(msg);
                    MobclickAgent.onEvent(LoginActivity.this, "reguser_qq");
                    Intent intent = new Intent(LoginActivity.this, MyInfomationFragment.class);
                    intent.putExtra("isLogin", true);
                    setResult(RESULT_OK, intent);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AppContext.showToastShort("已经取消QQ的授权");
            }
        });
        qq.showUser(null);
    }


    /**
     * Receives the password login reply, decoded as UTF-8.
     */
    private AsyncHttpResponseHandler lorbetroHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String result = new String(responseBody, "utf-8");
                if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                    String data = JsonUtils.getStringFromJson(result, "result");
                    User user = JsonUtils.toBean(data, User.class);
                    if (user != null) {
                        // 更新token
                        updatePartUser(user, LORBETRO_TYPE);
                        AppContext.getInstance().initLogin();
                        hideWaitDialog();
                        // The dialog is hidden before handleLoginSuccess finishes the screen. This
                        // path has no avatar step.
                        handleLoginSuccess();
                    } else {
                        hideWaitDialog();
                        AppContext.showToastShort(R.string.tip_login_error_for_network);
                    }
                } else {
                    String msg = JsonUtils.getStringFromJson(result, "err_msg");
                    // A nonzero ret_code with any err_msg shows the fixed wrong-credentials toast,
                    // whatever the message says. An empty err_msg is treated as a network failure.
                    if (!StringUtils.isEmpty(msg)) {
                        AppContext.showToastShort("用户名密码错误");
                        hideWaitDialog();
                    } else {
                        onFailure(statusCode, headers, responseBody, null);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, null);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            // The toast is skipped once the activity has finished, since the reply can arrive
            // after the user has left.
            if (!isActivityFinished) {
                AppContext.showToastShort(R.string.tip_login_error_for_network);
            }
        }
    };

    private void handleLogin() {
        // Nothing is sent unless validation passes. The trimmed values go to HttpApi.login
        // together with the IMEI.
        if (prepareForLogin()) {
            mUserName = mEtUserName.getText().toString().trim();
            mPassword = mEtPwd.getText().toString().trim();
            showWaitDialog(R.string.progress_login);
            HttpApi.login(mUserName, mPassword, TDevice.getIMEI(), lorbetroHandler);
        }
    }



    private void updatePartUser(User user, int type) {
        // An empty icon clears both icon keys; otherwise icon and originalicon are stored from the
        // user.
        if (StringUtils.isEmpty(user.getIcon())) {
            AppContext.getInstance().updatePartUserInfo("user.icon", "");
            AppContext.getInstance().updatePartUserInfo("user.originalicon", "");
        } else {
            AppContext.getInstance().updatePartUserInfo("user.originalicon", user.getOriginalicon());
            AppContext.getInstance().updatePartUserInfo("user.icon", user.getIcon());
        }

        AppContext.getInstance().updatePartUserInfo("user.name", user.getName());
        AppContext.getInstance().updatePartUserInfo("user.uid", String.valueOf(user.getUid()));
        // The token is stored, and set on AppContext, only when it is non-empty. An empty token is
        // just logged, and any token stored earlier is left in place.
        if (StringUtils.isEmpty(user.getToken())) {
            TLog.log("登录的token是null");
        } else {
            AppContext.getInstance().setToken(user.getToken());
            AppContext.getInstance().updatePartUserInfo("user.token", user.getToken());
        }
        // A type other than the two tags stores only the shared fields.
        if (type == LORBETRO_TYPE) {
            updateLorbetroUser(user);
        } else if (type == PLATFORM_TYPE) {
            updatePlatformUser(user);

        }
    }

    private void updateLorbetroUser(User user) {
        // Stores the field text as typed, without the trim that handleLogin applies.
        AppContext.getInstance().updatePartUserInfo("user.password", mEtPwd.getText().toString());
    }

    private void updatePlatformUser(User user) {
        // Reads the platform and openid from bean, so this relies on bean belonging to the account
        // just registered.
        AppContext.getInstance().updatePartUserInfo("user.platform", bean.getPlatform());
        AppContext.getInstance().updatePartUserInfo("user.openid", bean.getOpenid());
    }

    private void handleLoginSuccess() {
        // Saves the trimmed name for the prefill in initData, broadcasts the user change and
        // returns RESULT_OK with an isLogin extra. The second setResult replaces the first.
        MobclickAgent.onEvent(this, "reguser_lorbetro");
        SharedPreferences pref = AppContext.getPreferences();
        pref.edit().putString("last_lorbetro_name", mEtUserName.getText().toString().trim()).commit();
        Intent data = new Intent();
        data.setAction("intent_action_user_change");
        sendBroadcast(data);
        setResult(RESULT_OK);
        Intent intent = new Intent(this, MyInfomationFragment.class);
        intent.putExtra("isLogin", true);
        setResult(RESULT_OK, intent);
        finish();


    }

    private boolean prepareForLogin() {
        // The username warning is shown and the password warning hidden before checking, so only
        // the field being checked can show a message.
        tvWaringUserName.setVisibility(View.VISIBLE);
        tvWaringPwd.setVisibility(View.INVISIBLE);
        String username = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            tvWaringUserName.setText(getString(R.string.tip_username_cannot_be_empty));
            return false;
        } else if (username.length() > 60) {
            tvWaringUserName.setText("用户名最多支持60个单位长度");
            return false;
        } else if (!StringUtils.isCanLogin(username)) {
            tvWaringUserName.setText("用户名不支持除除英文句号（.）、横线（-）、单引号（'）和下划线（_）外的标点符号");
            return false;
        } else {
            // Once the username passes, its warning is hidden and the password warning shown,
            // ready for the password check.
            tvWaringUserName.setVisibility(View.INVISIBLE);
            tvWaringPwd.setVisibility(View.VISIBLE);
        }
        String password = mEtPwd.getText().toString().trim();
        if (StringUtils.isEmpty(password)) {
            tvWaringPwd.setText(getString(R.string.tip_password_cannot_be_empty));
            return false;
        }
        // Both warnings end hidden when the method returns true.
        tvWaringPwd.setVisibility(View.INVISIBLE);
        return true;
    }


    private void togglePwdEditText() {
        // When isShowPwd is true the text is visible, so this branch masks it and shows open_eye.
        // The other branch reveals the text with HideReturnsTransformationMethod and shows
        // close_eye.
        if (isShowPwd) {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPwdSee.setImageResource(R.drawable.open_eye);
            isShowPwd = false;
        } else {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPwdSee.setImageResource(R.drawable.close_eye);
            isShowPwd = true;
        }
    }

}
