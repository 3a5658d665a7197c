/*
 * Signs the user in either with username and password or through QQ or Sina Weibo authorization
 * via ShareSDK. The password path checks both fields in onClick and calls localLogin directly. The
 * third-party paths clear any earlier authorization, fetch the user's profile, build a LoginBean
 * and post it to sdkLoginHandler, which calls sdkLogin. Both paths end in loginHandler, which
 * stores the returned Token and then opens HomeActivity or finishes, depending on
 * EXTRA_GO_HOME_WHEN_SUCCESS. The inherited intent field is reused for every screen started here,
 * so extras put on it earlier stay on it.
 */
package com.ixdanix.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.bean.LoginBean;
import com.lorbetro.util.StringUtils;
import com.ixdanix.activity.BaseImplActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.ixdanix.model.user.Token;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.DeviceUtil;
import com.ixdanix.util.UsrUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.http.Header;

/**
 * 登录界面
 */
public class LoginActivity extends BaseImplActivity {
    /**
     * 用户名
     */
    private EditText etUsername;
    /**
     * 密码
     */
    private EditText etPwd;
    /**
     * 登录
     */
    private Button ibLogin;
    /**
     * 找回密码
     */
    private TextView tvFindpd;
    /**
     * qq ,新浪图片
     */
    private ImageView ivQq, ivSina;
    /**
     * Boolean extra read by loginHandler: when true a successful login opens HomeActivity with
     * should_refresh set; when absent or false the activity just finishes and returns to its
     * caller.
     */
    public static final String EXTRA_GO_HOME_WHEN_SUCCESS = "go_home_when_success";

    @Override
    public String getActiviyName() {
        return "LoginActivity";
    }

    /**
     * 第三方登录消息
     */
    private static final int HANDLER_LOGIN = 0;
    /**
     * Last third-party profile built by an SDK callback; the same object is sent in the message,
     * and sdkLoginHandler reads it from msg.obj.
     */
    private LoginBean bean;

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        etUsername = (EditText) findViewById(R.id.et_username);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        ibLogin = (Button) findViewById(R.id.ib_login);
        tvFindpd = (TextView) findViewById(R.id.tv_findpd);
        ivQq = (ImageView) findViewById(R.id.iv_qq);
        ivSina = (ImageView) findViewById(R.id.iv_sina);

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Clicks on the two text fields reach onClick but match no case there.
        etUsername.setOnClickListener(this);
        etPwd.setOnClickListener(this);
        ibLogin.setOnClickListener(this);
        tvFindpd.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivSina.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_login:
                // Because of &&, checkInputValid only runs when the username is non-empty, so at
                // most one error toast appears per click; the wait dialog shown next is closed by
                // loginHandler on either outcome.
                if (checkPwd() && checkInputValid()) {

                    showWaitDialog();

                    HttpUtils.localLogin(getUsrText(), getPwdText(), "", DeviceUtil.getIMEI(), "android", loginHandler);
                }
                break;
            case R.id.tv_findpd:

                // Password recovery and registration both open RegisterActivity and differ only in
                // the register extra, false here and true for tv_right.
                intent.putExtra("register", false);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_qq://腾讯
                qqLogin();
                break;
            case R.id.iv_sina://新浪微博
                sinaLogin();
                break;
            case R.id.tv_right://注册
                intent.putExtra("register", true);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    //================================================微博登录
    private void sinaLogin() {
        Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        if (weibo.isValid()) {
            // An already valid authorization is removed first, so the listener below gets a new
            // authorization and token rather than a cached one.
            weibo.removeAccount();
        }

        // 获取用户资料
        weibo.SSOSetting(false);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform plat, int action, Throwable t) {
                showToastOnUiThread("新浪微博授权失败");
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> res) {
                // The profile is handed over as a HANDLER_LOGIN message, so the wait dialog and
                // the login request start in sdkLoginHandler rather than in this SDK callback.
                Message msg = sdkLoginHandler.obtainMessage();
                String name = res.get("name").toString();
                String id = res.get("id").toString();
                String userIcon = res.get("profile_image_url").toString();

                // An empty screen name stops the login with a toast; no message is sent and the
                // wait dialog never opens.
                if (StringUtils.isEmpty(name)) {
                    AppContext.showToastShort("无法获取新浪用户数据");
                } else {
                    bean = new LoginBean();
                    bean.setScreen_name(name);
                    bean.setOpenid(id);
                    bean.setPlatform("weibo");
                    bean.setProfile_image_url(userIcon);
                    bean.setAccess_token(plat.getDb().getToken());
                    msg.what = HANDLER_LOGIN;
                    msg.obj = bean;
                    sdkLoginHandler.sendMessage(msg);
                    // 统计
                    MobclickAgent.onEvent(LoginActivity.this, "reguser_weibo");
                }
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                showToastOnUiThread("已经取消新浪微博的授权");
            }
        });
        // 传入null表示获取自己的资料
        weibo.showUser(null);
    }


    ///================================================qq登录
    private void qqLogin() {
        Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
        if (qq.isValid()) {
            qq.removeAccount();
        }
        // 获取用户资料
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform plat, int action, Throwable t) {
                showToastOnUiThread("QQ授权失败");
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> res) {
                Message msg = sdkLoginHandler.obtainMessage();
                String name = res.get("nickname").toString();
                // Unlike the Weibo path, the openid comes from the platform database's user id
                // rather than from the profile map.
                String id = plat.getDb().getUserId();
                String userIcon = res.get("figureurl_qq_2").toString();
                if (StringUtils.isEmpty(name)) {
                    AppContext.showToastShort("无法获取QQ用户数据");
                } else {
                    bean = new LoginBean();
                    bean.setScreen_name(name);
                    bean.setOpenid(id);
                    bean.setPlatform("qq");
                    bean.setProfile_image_url(userIcon);
                    bean.setAccess_token(plat.getDb().getToken());
                    msg.what = HANDLER_LOGIN;
                    msg.obj = bean;
                    sdkLoginHandler.sendMessage(msg);
                    // 统计
                    MobclickAgent.onEvent(LoginActivity.this, "reguser_qq");
                    // Put on the shared intent field, so this extra travels with it when
                    // loginHandler later starts HomeActivity with the same intent.
                    intent.putExtra("isLogin", true);
                }
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                showToastOnUiThread("已经取消QQ的授权");
            }
        });
        // 传入null表示获取自己的资料
        qq.showUser(null);
    }

    /** The SDK calls back on its own thread, so its toasts go through the UI thread. */
    private void showToastOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppContext.showToastShort(message);
            }
        });
    }

    /**
     * Created during construction on the activity's thread with no explicit Looper, so
     * handleMessage runs on the UI thread and may show the wait dialog; case 0 is HANDLER_LOGIN.
     */
    private Handler sdkLoginHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 登录网络
                    // This local bean shadows the field; the request uses the openid, platform and
                    // access token that the SDK callback stored.
                    final LoginBean bean = (LoginBean) msg.obj;
                    showWaitDialog();

                    LogUtils.d(TAG, bean.toString());
                    HttpUtils.sdkLogin(bean.getOpenid(), bean.getPlatform(), bean.getAccess_token(), DeviceUtil.getIMEI(), "android", loginHandler);

                    break;
            }
        }
    };

    /**
     * 登录返回监听
     **/
    AsyncHttpResponseHandler loginHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            LogUtils.d(TAG, "login success");
            //隐藏等待框
            hideWaitDialog();
            Gson gson = new Gson();
            // The wrapper's result text is parsed with Gson into a Token and saved through UsrUtil
            // before leaving the screen.
            Token token = gson.fromJson(result, Token.class);
            UsrUtil.setToken(LoginActivity.this, token);
            boolean goHome = getIntent().getBooleanExtra(EXTRA_GO_HOME_WHEN_SUCCESS, false);
            if (goHome) {
                intent.putExtra("should_refresh", true);
                // HomeActivity is started without finishing this screen.
                startActivity(intent.setClass(LoginActivity.this, HomeActivity.class));
            } else
                LoginActivity.this.finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Closes the wait dialog opened by either login path before the failure toast.
            hideWaitDialog();
            showToast("登录失败，请重试");
        }
    };


    @Override
    protected void process() {
        // The title bar's right text becomes the register entry, handled as R.id.tv_right in
        // onClick.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("注册");
        tv_title.setText("登录");

    }

    /**
     * Nothing is loaded when the screen opens; every request starts from a click.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    /**
     * 获取用户名
     *
     * @return
     */
    private String getUsrText() {
        // Returns the trimmed username, or null when the field's text is null.
        return etUsername.getText() != null ? etUsername.getText().toString().trim() : null;
    }


    /**
     * 判断用户名是否为空
     *
     * @return
     */
    private boolean checkPwd() {
        // It tests the raw, untrimmed username text for emptiness and shows a toast when it is
        // empty; the trimmed value is what getUsrText sends.
        boolean valid = false;
        if (etUsername.getText().toString().equals("")) {
            Toast.makeText(this, "用户名为空", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 校验输入是否合法
     *
     * @return 输入合法返回true, 否则返回false
     */
    private boolean checkInputValid() {
        boolean valid = false;
        // The password is trimmed first, so "  abc12 " counts as 5 characters and is rejected,
        // while "abc123" passes.
        String password = getPwdText();
        if (password.length() == 0)
            showToastCenter("密码不能为空！");
        else if (password.length() < 6) {
            showToastCenter("密码的长度不能小于6位！");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 获取密码
     *
     * @return
     */
    public String getPwdText() {
        return etPwd.getText().toString().trim();
    }

}
