/*
 * Drives a phone account screen with two modes, new registration or password reset, chosen by a
 * boolean intent extra read in process(). Tapping the send button checks the phone entry, locks
 * the button, starts a 60-second countdown and requests a captcha. Tapping submit checks phone,
 * password and captcha, then posts either a register or a reset request with the device IMEI and
 * "android". Both requests share registHandler: in register mode it chains into a local login
 * whose handler stores the returned Token and opens SetUserNameActivity, and in reset mode it
 * finishes. The regist flag and the timer are state shared by the click code and the handlers.
 */
package com.ixdanix.activity.me;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.model.base.NetFailBean;
import com.ixdanix.model.user.Token;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.DeviceUtil;
import com.ixdanix.util.UsrUtil;

import org.apache.http.Header;

public class RegisterActivity extends BaseImplActivity {

    /**
     * Key of the boolean extra read in process(); when it is absent, the screen runs in register
     * mode because the default is true.
     */
    public static final String EXTRA_REGISTER = "register";
    private EditText etUsername;
    private TextView ibSendYanzhengma;
    private EditText etYanzhengma;
    private EditText etPwd;
    private Button registerNow;

    /**
     * Created in initData; started on each captcha request and cancelled when register or reset
     * succeeds.
     */
    private VerCodeTimer mVerCodeTimer;

    /**
     * True for registration and false for password reset; set in process() and read by onClick and
     * registHandler to pick the request, the toasts and the next step.
     */
    private boolean regist;

    @Override
    public String getActiviyName() {
        return "RegisterActivity";
    }

    @Override
    public void initData() {
        super.initData();
        // 1000 * 60 gives a 60 000 ms window with one tick every 1 000 ms.
        mVerCodeTimer = new VerCodeTimer(1000 * 60, 1000);
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        etUsername = (EditText) findViewById(R.id.et_username);
        ibSendYanzhengma = (TextView) findViewById(R.id.ib_send_yanzhengma);
        etYanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        registerNow = (Button) findViewById(R.id.register_now);
    }

    @Override
    protected void setListener() {
        super.setListener();
        ibSendYanzhengma.setOnClickListener(this);
        registerNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_send_yanzhengma:
                if (checkPhone()) {
                    // The button stays unclickable until VerCodeTimer.onFinish re-enables it, so a
                    // second captcha request cannot start while the countdown runs.
                    ibSendYanzhengma.setClickable(false);
                    mVerCodeTimer.start();
                    HttpUtils.getCaptcha(etUsername.getText().toString().trim(), captchaHandler );
                }
                break;
            case R.id.register_now:
                // The && short-circuits, so a bad phone shows only the phone toast and the
                // password and captcha are not checked.
                if (checkPhone() && checkInputValid()) {

                    if (regist) {
                        // Password and captcha are trimmed the same way as getPwd and getCaptcha,
                        // so the password later sent to localLogin in registHandler matches the
                        // one registered.
                        HttpUtils.register(etUsername.getText().toString().trim(), etPwd.getText().toString()
                        .trim(), etYanzhengma.getText().toString().trim(), DeviceUtil.getIMEI(),"android", registHandler);
                    } else {
                        HttpUtils.resetPwd(etUsername.getText().toString().trim(), etPwd.getText().toString()
                                .trim(), etYanzhengma.getText().toString().trim(), DeviceUtil.getIMEI(),"android", registHandler);
                    }

                    // The wait dialog is hidden by registHandler in both its success and failure
                    // callbacks.
                    showWaitDialog();

                }
                break;
        }
    }

    public String getPhone() {
        return etUsername.getText().toString().trim();
    }

    public String getPwd() {
        return etPwd.getText().toString().trim();
    }

    /**
     * Only the trimmed length is checked, not the characters: inner spaces remain, so "138 0000
     * 0000" counts 13 and is rejected.
     */
    private boolean checkPhone() {
        if (getPhone().length() == 11) {
            return true;
        } else {
            showToastCenter("手机位数不正确");
            return false;
        }
    }

    public String getCaptcha() {
        return etYanzhengma.getText().toString().trim();
    }

    /**
     * Checks run in order: empty password, password under 6 characters, then empty captcha; the
     * first failure shows its toast and returns false, so "12345" stops at the second check.
     */
    private boolean checkInputValid() {
        if (getPwd().length() == 0) {
            showToastCenter("密码不能为空！");
            return false;
        }

        if (getPwd().length() < 6) {
            showToastCenter("密码的长度不能小于6位！");
            return false;
        }

        if (getCaptcha().length() == 0 || getCaptcha() == null) {
            showToastCenter("验证码不能为空！");
            return false;
        }

        return true;
    }

    /**
     * Reports the captcha result by toast only; the countdown keeps running either way, so after a
     * failure the button stays locked until the timer ends.
     */
    private AsyncHttpResponseHandler captchaHandler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            hideWaitDialog();
            super.onSuccess(statusCode, headers, responseBody);
            showToastCenter("验证码获取成功");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            hideWaitDialog();
            showToastCenter("验证码获取失败");
        }
    };

    /**
     * Compared against the trimmed message of a failure body to tell an already registered phone
     * apart from other failures.
     */
    private static final String ERROR_MSG_MOBILE_REGISTED = "mobile is register user";

    private AsyncHttpResponseHandler registHandler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            hideWaitDialog();
            // CountDownTimer.cancel does not call onFinish, so the send button keeps its last
            // countdown text and stays unclickable.
            mVerCodeTimer.cancel();


            if (regist) {
                // Logs in with the phone and password still in the fields; the result is handled
                // by loginHandler.
                HttpUtils.localLogin(getPhone(), getPwd(), "", DeviceUtil.getIMEI(),"android",loginHandler);
            }else {
                showToastCenter("密码重置成功");
                finish();
            }


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            hideWaitDialog();
            // A body that Gson cannot parse throws a RuntimeException, which is caught and leaves
            // bean null; the message then becomes "" and the default toast is shown.
            Gson gson = new Gson();
            NetFailBean bean  = null;
            try {
                bean = gson.fromJson(result, NetFailBean.class);
            } catch (RuntimeException e) {
                LogUtils.d(RegisterActivity.this.TAG, "unparsable failure body");
            }
            String message = (bean == null || bean.getMessage() == null) ? "" : bean.getMessage().trim();

            // The message is never null here because a null bean or message is mapped to "".
            switch(message){
                case ERROR_MSG_MOBILE_REGISTED:
                    showToastCenter("用户已被注册");
                    break;
                default:
                    if (regist) {
                        showToastCenter("注册失败");
                    } else {
                        showToastCenter("重置密码失败");
                    }
                    break;
            }

        }
    };
    /**
     * Handles the login that follows a successful registration; on success it stores the token and
     * moves on to the nickname screen.
     */
    AsyncHttpResponseHandler loginHandler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            LogUtils.d(RegisterActivity.this.TAG, "login success");
            hideWaitDialog();

            Gson gson = new Gson();
            // The Token is saved through UsrUtil before leaving; SetUserNameActivity later reads
            // user info through UsrUtil.getUsrInfoOfToken.
            Token token = gson.fromJson(result, Token.class);
            UsrUtil.setToken(RegisterActivity.this,token);
            // Reuses the inherited intent field, so any extras already on it travel to
            // SetUserNameActivity.
            intent.setClass(RegisterActivity.this, SetUserNameActivity.class);

            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from SetUserNameActivity
            // does not return here.
            finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            hideWaitDialog();
            showToastCenter("登录失败: " + result);
        }
    };

    /**
     * Shows the remaining seconds on the send button and re-enables it when the time runs out.
     */
    private class VerCodeTimer extends CountDownTimer {
        private int seconds;
        private int interval;

        public VerCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.seconds = (int) (millisInFuture / 1000);
            this.interval = (int) (countDownInterval / 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // With interval 1 (1000 / 1000) and millisUntilFinished 59 000, the text is 59 - 1 =
            // 58, shown as "重试(58)".
            ibSendYanzhengma.setText("重试(" + (millisUntilFinished / 1000 - interval) + ")");
        }

        @Override
        public void onFinish() {
            ibSendYanzhengma.setText("重新获取验证码");
            ibSendYanzhengma.setClickable(true);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void process() {
        // Read here rather than in initData, and this sets the title and button label for the
        // chosen mode.
        regist = getIntent().getBooleanExtra(EXTRA_REGISTER, true);
        if (regist) {
            tv_title.setText("注册");
            registerNow.setText("下一步");
        } else {
            tv_title.setText("密码找回");
            registerNow.setText("完成");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_regist;
    }
}
