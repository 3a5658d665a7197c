/*
 * Lets the user replace the screen name carried in a LoginBean intent extra and submits it through
 * HttpApi.register. The server response goes from mHandler to executeParserTask, which calls
 * handleSuccess when ret_code is 0 and handleFailure otherwise. On success the returned user's
 * fields are written into AppContext, a user-change broadcast is sent and the activity finishes
 * with RESULT_OK. Some failure codes re-send the identical request through doPreviousAction, which
 * reads the name from bean. That is why the edited name is written into bean before the first
 * request.
 */
package com.lorbetro.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.LoginBean;
import com.lorbetro.bean.User;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class ReNameActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.et_username)
    EditText etName;

    /**
     * Comes from the intent in initData; its screen name is overwritten with the edited text
     * before each submit, so retries resend that text.
     */
    private LoginBean bean;
    /**
     * Snapshot of the name shown at start, used to refuse a submit that changes nothing.
     */
    private String originalName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_username;
    }

    @Override
    public void initView() {
        tvSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Callers must put a LoginBean under the key "LoginBean"; the next line reads it without a
        // null check.
        bean = (LoginBean) getIntent().getSerializableExtra("LoginBean");
        etName.setText(bean.getScreen_name());
        originalName = bean.getScreen_name();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                handleLogin();
                break;
        }
    }

    private void handleLogin() {

        if (prepareForLogin()) {
            // Stored in bean, not in a local, because doPreviousAction builds its retry from bean
            // alone.
            bean.setScreen_name(etName.getText().toString().trim());
            // The dialog stays up until a response path hides it; retry paths leave it showing.
            showWaitDialog(R.string.progress_login);
            HttpApi.register(bean.getScreen_name(), bean.getPlatform(),
                    bean.getOpenid(), TDevice.getIMEI(), AppContext.getInstance().getTimeDifferent(), mHandler);
        }
    }

    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
            // The body is decoded and dispatched inline, with no background task.
            executeParserTask(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
            // Transport-level failure: no body is parsed, so the dialog is hidden and a generic
            // connection toast is shown.
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    private void executeParserTask(byte[] data) {
        try {
            String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            // Only ret_code 0 counts as success; any other value, including an unknown code, goes
            // to handleFailure.
            if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                handleSuccess(result);
            } else {
                handleFailure(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.showToastShort("解析数据出错");
        }
    }

    private void handleSuccess(String result) {
        String data = JsonUtils.getStringFromJson(result, "result");
        // toBean can yield null; that case keeps the activity open and shows the network-error
        // tip.
        User user = JsonUtils.toBean(data, User.class);
        hideWaitDialog();
        if (user != null) {
            updatePartUser(user);
            // Runs only after updatePartUser has written the new user fields.
            AppContext.getInstance().initLogin();

            handleLoginSuccess();
        } else {
            AppContext.showToastShort(R.string.tip_login_error_for_network);
        }
    }

    /**
     * Broadcasts the "intent_action_user_change" action to listening components, then reports
     * RESULT_OK to a caller that started this screen for a result.
     */
    private void handleLoginSuccess() {
        Intent data = new Intent();
        data.setAction("intent_action_user_change");
        sendBroadcast(data);

        setResult(RESULT_OK);

        finish();
    }

    /**
     * An empty icon clears both the "user.icon" and "user.originalicon" entries to ""; otherwise
     * both are copied from the response. Name, uid (as a decimal string) and token come from the
     * server. Platform and openid come from the local bean instead.
     */
    private void updatePartUser(User user) {
        if (StringUtils.isEmpty(user.getIcon())) {
            AppContext.getInstance().updatePartUserInfo("user.icon", "");
            AppContext.getInstance().updatePartUserInfo("user.originalicon", "");
        } else {
            AppContext.getInstance().updatePartUserInfo("user.originalicon", user.getOriginalicon());
            AppContext.getInstance().updatePartUserInfo("user.icon", user.getIcon());
        }

        AppContext.getInstance().updatePartUserInfo("user.name", user.getName());


        AppContext.getInstance().updatePartUserInfo("user.uid", String.valueOf(user.getUid()));
        AppContext.getInstance().setToken(user.getToken());


        AppContext.getInstance().updatePartUserInfo("user.platform", bean.getPlatform());
        AppContext.getInstance().updatePartUserInfo("user.openid", bean.getOpenid());

    }

    private void handleFailure(String result) {

        // A null result just hides the dialog, with no message.
        if (result == null) {
            hideWaitDialog();
        } else {
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            // The -9 and -24 branches retry without hiding the dialog, so the retried request's
            // own response path closes it. The -17 branch and the default branch end the attempt
            // with a toast, and the user can edit the name and save again.
            if (errorCode == -9) {
                // client time out of sync: update it and retry
                AppContext.getInstance().updateTime(result);
                doPreviousAction();
            } else if (errorCode == -17) {
                hideWaitDialog();
                AppContext.showToastShort("用户名已经存在，请修改用户名");
            } else if (errorCode == -24) {
                doPreviousAction();
            } else {
                hideWaitDialog();
                AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
            }
        }
    }


    private void doPreviousAction() {
        // isActivityFinished comes from BaseActivity; once it is set, no retry is sent.
        if (!isActivityFinished) {
            HttpApi.register(bean.getScreen_name(), bean.getPlatform(), bean.getOpenid(), TDevice.getIMEI(), AppContext.getInstance().getTimeDifferent(), mHandler);
        }
    }


    /**
     * The checks run in order and the first one that fails shows its toast and returns false. For
     * example, "  bob  " trims to "bob" and is refused if originalName is "bob". The length limit
     * counts Java chars, so 60 passes and 61 fails. StringUtils.isCanLogin decides which
     * characters are allowed.
     */
    private boolean prepareForLogin() {
        String name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            AppContext.showToastShort("用户名不能为空");
        } else if (name.equals(originalName)) {
            AppContext.showToastShort("请您先修改用户名再登录");
        } else if (name.length() > 60) {
            AppContext.showToastShort("用户名最多支持60个单位长度");
        } else if ((!StringUtils.isCanLogin(name))) {
            AppContext.showToastShort("用户名不支持除除英文句号（.）、横线（-）、单引号（'）和下划线（_）外的标点符号");
        } else {
            return true;
        }
        return false;
    }
}
