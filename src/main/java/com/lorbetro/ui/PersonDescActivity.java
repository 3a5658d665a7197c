/*
 * Lets the logged-in user edit their brief and save it to the server. initData pre-fills the text
 * box from the login user and registers a receiver that copies refreshed tokens into that user,
 * and tapping save checks the text and posts it through HttpApi.updateProfile. The shared response
 * handler parses the reply: code 0 stores the brief locally, broadcasts the change and closes the
 * screen, while a clock-offset or expired-token code leads to a resend through doPreviousAction,
 * in the token case only after OnTokenSuccess. onDestroy sets isActivityFinished so late replies
 * and retries are dropped, and it releases the receiver.
 */
package com.lorbetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputFilter;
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
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.EmojiFilter;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.apache.http.Header;

public class PersonDescActivity extends BaseActivity implements OnTokenUpdateListener {

    public static final int TIME_OUT = 0x05;
    public static final int TOKEN_OUT = 0x06;
    public static final int DATA_ERROR = 0x07;
    /**
     * Tag handed to requestToken so the token refresh is tied to this screen's pending brief
     * update.
     */
    public static final int DESC_TYPE = 0x08;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.et_description)
    EditText etDesc;
    /**
     * Text being saved, kept in a field so a retry after a clock or token error resends exactly
     * what was entered, and so handleSuccess can store the same value locally.
     */
    private String brief;
    /**
     * Login user whose uid and token go with every request; its token is replaced by the receiver
     * and by OnTokenSuccess before a retry is sent.
     */
    private User mUser;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the token-update action, which is also the only action in the filter
            // registered in initData.
            if (intent.getAction().equals("intent_action_token_update")) {
                mUser.setToken(AppContext.getInstance().getToken());
            }
        }
    };
    /**
     * Used by the first save and by every retry; a transport failure hides the dialog and shows a
     * toast without retrying.
     */
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] data) {
            executeParserTask(data);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_desc;
    }

    @Override
    protected boolean hasShowStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        etDesc.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    @Override
    public void initData() {
        mUser = AppContext.getInstance().getLoginUser();
        // A null or empty brief leaves the text box empty.
        brief = mUser.getBrief();
        if (!StringUtils.isEmpty(brief)) {
            etDesc.setText(brief);
        }
        IntentFilter filter = new IntentFilter("intent_action_token_update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Example: input of only spaces trims to empty and is sent as a single space, so
                // the brief sent is never an empty string.
                brief = etDesc.getText().toString().trim();
                if (StringUtils.isEmpty(brief)) {
                    brief = " ";
                }
                // Length counts UTF-16 chars after trimming: 50 passes, 51 shows a toast and sends
                // nothing.
                if (brief.length() > 50) {
                    AppContext.showToastShort("最多支持50个字");
                    break;
                }

                // With no connection no wait dialog is shown and nothing is sent.
                if (!TDevice.hasInternet()) {
                    AppContext.showToastShort(getString(R.string.tip_no_internet));
                    return;
                }

                // The dialog stays up until success, a final error code or a token failure hides
                // it; the -9 and -8 retries keep it showing.
                showWaitDialog();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("brief", brief);
                HttpApi.updateProfile(String.valueOf(mUser.getUid()),
                        AppContext.getInstance().getTimeDifferent(), mUser.getToken(), map, mHandler);

                break;
            default:
                break;
        }
    }

    /**
     * Reads the bytes into a string and routes on ret_code, returning early once onDestroy has run
     * so a late reply cannot touch a finished screen; any exception while reading or parsing shows
     * a toast.
     */
    private void executeParserTask(byte[] data) {

        if(isActivityFinished) {
            return;
        }

        try {
            String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            if (JsonUtils.getIntFromJson(result, "ret_code") == 0) { // 成功
                handleSuccess(result);

            } else {
                handleFailureType(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.showToastShort("解析数据失败");
        }
    }

    /**
     * Hides the dialog, writes the new brief into the locally stored user under user.brief,
     * announces the change with sendBriefBroadcast and closes the screen.
     */
    private void handleSuccess(String result) {
        hideWaitDialog();
        AppContext.showToastShort("更新成功");
        AppContext.getInstance().updatePartUserInfo("user.brief", brief);
        sendBriefBroadcast();
        finish();
    }

    /**
     * The intent has only an action and no extras.
     */
    private void sendBriefBroadcast() {
        Intent intent = new Intent();
        intent.setAction("intent_action_user_brief_update");
        sendBroadcast(intent);
    }

    /**
     * Only codes -9 and -8 lead to another request; any other code hides the dialog and shows the
     * err_msg from the reply.
     */
    private void handleFailureType(String result) {
        if (result == null) {
            hideWaitDialog();
        } else {
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            if (errorCode == -9) {
                // time offset out of sync: update it and retry
                AppContext.getInstance().updateTime(result);
                doPreviousAction();
            } else if (errorCode == -8) {
                // token expired: request a new one, retried in OnTokenSuccess
                AppContext.getInstance().requestToken(this, DESC_TYPE);
            } else {
                hideWaitDialog();
                AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
            }
        }
    }

    /**
     * Rebuilds the same request as onClick from the stored brief and the user's current token,
     * skipping it after onDestroy; called after the time offset update or a token refresh.
     */
    private void doPreviousAction() {

        if(isActivityFinished) {
            return;
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("brief", brief);
        HttpApi.updateProfile(String.valueOf(mUser.getUid()),
                AppContext.getInstance().getTimeDifferent(), mUser.getToken(), map, mHandler);
    }

    @Override
    protected void onDestroy() {
        // Set before the receiver is released so callbacks arriving during teardown already see
        // the flag.
        isActivityFinished = true;
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void OnTokenSuccess(int num) {
        mUser.setToken(AppContext.getInstance().getToken());
        doPreviousAction();
    }

    @Override
    public void onTokenFailed(int tokenfailed) {
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }
}
