/*
 * Sends a report with a typed reason for the comment whose id arrives as the "cid" extra, signed
 * with the logged-in user's uid and token. The response path goes from mHandler to
 * executeParserTask, then to handleSuccess or handleFailureType. Clock-sync and -24 failures
 * re-send the same request through doPreviousAction. A token failure asks AppContext for a new
 * token and retries from OnTokenSuccess. A broadcast receiver registered in initData and
 * unregistered in onDestroy copies refreshed tokens into mUser, so every retry uses the current
 * token.
 */
package com.lorbetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class ReportActivity extends BaseActivity implements OnTokenUpdateListener{

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.et_report)
    EditText etReport;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    /**
     * Passed to requestToken as the request type for this screen.
     */
    private int REPORT_TYPE=9;

    /**
     * Defaults to 0 when the "cid" extra is missing.
     */
    private int cid;
    /**
     * Set in initData; every request and retry reads uid and token from it.
     */
    private User mUser;
    private String reportText;

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Kept in a field so a retry resends this text even if the input has been edited
                // since.
                reportText=etReport.getText().toString().trim();
                if(StringUtils.isEmpty(reportText)){
                    AppContext.showToastShort("您还没有输入原因呢");
                    return;
                }

                // Checked before the dialog is shown, so an offline tap leaves no dialog open.
                if (!TDevice.hasInternet()) {
                    AppContext.showToastShort(getString(R.string.tip_no_internet));
                    return;
                }
                showWaitDialog();
                HttpApi.reportComment(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(),mUser.getToken(),cid, reportText,mHandler);
                break;
        }
    }

    private void executeParserTask(byte[]data){

            // A response that arrives after onDestroy has set the flag is dropped without parsing.
            if (!isActivityFinished) {
                try {
                    String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
                    if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                        handleSuccess(result);
                    } else {
                        handleFailureType(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                    AppContext.showToastShort("解析数据失败");
                }
            }

    }

    private void handleSuccess(String result) {
        hideWaitDialog();
        AppContext.showToastShort("成功提交举报");
        finish();
    }
    private void handleFailureType(String result) {
        if (result == null) {
            hideWaitDialog();
        } else {
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            // The -9, -8 and -24 branches keep the dialog open because another request follows;
            // only the default branch shows the server's "err_msg".
            if (errorCode == -9) {
                // client time out of sync: update it and retry
                AppContext.getInstance().updateTime(result);
                doPreviousAction();
            } else if (errorCode == -8) {
                // token rejected: request a new one, retried in OnTokenSuccess
                AppContext.getInstance().requestToken(this,REPORT_TYPE);
            } else if (errorCode == -24) {
                doPreviousAction();
            } else {
                hideWaitDialog();
                AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
            }
        }
    }

    private void doPreviousAction() {
        if (!isActivityFinished) {
            HttpApi.reportComment(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), cid, reportText, mHandler);
        }
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }
    @Override
    protected void onDestroy() {

        // Set before unregistering so late responses and pending retries are ignored. The
        // unregister call pairs with the registration in initData.
        isActivityFinished = true;
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void initData() {
        cid = getIntent().getIntExtra("cid", 0);
        mUser = AppContext.getInstance().getLoginUser();
        IntentFilter filter = new IntentFilter("intent_action_token_update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_comment;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes the token that the next request or retry reads from mUser.
            if (intent.getAction().equals("intent_action_token_update")) {
                mUser.setToken(AppContext.getInstance().getToken());
            }
        }
    };

    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
            executeParserTask(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    @Override
    public void OnTokenSuccess(int type) {
        // Copies the new token first, so the retried request uses it.
        mUser.setToken(AppContext.getInstance().getToken());
        doPreviousAction();
    }

    @Override
    public void onTokenFailed(int type) {
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }
}
