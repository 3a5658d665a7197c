/*
 * Lets a newly logged-in user set a nickname or skip straight to HomeActivity. process() shows a
 * skip label on the right title view and fills the field from the user info that UsrUtil derives
 * from the stored token. The confirm button rejects empty input and names whose TextUtil word
 * count is under 6, then sends the name with the token's uid through updateUsrInfo. On success the
 * returned User is saved with UsrUtil.setUsr, and HomeActivity opens with should_refresh set; the
 * skip path opens it without saving anything.
 */
package com.ixdanix.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.ixdanix.model.user.User;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.TextUtil;
import com.ixdanix.util.UsrUtil;

import org.apache.http.Header;

/**
 * 填写用户昵称
 */
public class SetUserNameActivity extends BaseImplActivity {

    private EditText etUsrName;
    private boolean isFragmentFinished = false;
    private Button bt_sure;
    private int PLATFORM_TYPE = 6,LORBETRO_TYPE = 7;

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        etUsrName = (EditText) findViewById(R.id.et_set_usr_name);
        bt_sure = (Button) findViewById(R.id.besure);
    }

    @Override
    protected void setListener() {
        super.setListener();
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.besure:
                // The trimmed text from the field is checked first so an empty entry gets its own
                // toast before the length rule.
                if (getUsrName() != null && getUsrName().length() == 0) {
                    showToast("请输入用户名");
                    return;
                }

                // Length is measured by TextUtil.getWordCount rather than String.length, with 6 as
                // the minimum.
                if (TextUtil.getWordCount(getUsrName()) < 6) {
                    showToast("用户名长度小于6个字");
                    return;
                }

                showWaitDialog();
                // Needs the token stored by the login step; the uid from it identifies whose
                // profile is updated.
                UsrInfoOfToken user = UsrUtil.getUsrInfoOfToken(this);

                // Only the name is sent; every other profile argument is passed as null.
                HttpUtils.updateUsrInfo(user.getUid(), getUsrName(), null, null, null, null, null, setUsrNameHandler);


                break;
            // Skip path: opens HomeActivity with should_refresh but saves no name, and this
            // activity is not finished.
            case R.id.tv_right:
                intent.putExtra("should_refresh", true);

                startActivity(intent.setClass(this, HomeActivity.class));
                break;
        }
    }

    AsyncHttpResponseHandler setUsrNameHandler = new AsyncHttpResponseHandlerWrapper(TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            LogUtils.d(SetUserNameActivity.this.TAG, "success :" + result);
            hideWaitDialog();

            Gson gson = new Gson();
            // The User parsed from result replaces the stored one before HomeActivity opens, so
            // the home screen refresh can read the new name.
            User user = gson.fromJson(result, User.class);
            UsrUtil.setUsr(SetUserNameActivity.this, user);

            intent.putExtra("should_refresh", true);
            startActivity(intent.setClass(SetUserNameActivity.this, HomeActivity.class));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            // A failure only hides the dialog, with no toast, and the user stays on this screen to
            // try again.
            hideWaitDialog();
        }
    };


    public String getUsrName() {
        return etUsrName.getText().toString().trim();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void process() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跳过");
        tv_title.setText("设置用户名");

        UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(this);
        // Prefills the field with the username from the token info, so the user can keep or edit
        // it.
        etUsrName.setText(usrInfoOfToken.getUsername());
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_set_usr_name;
    }

    @Override
    public String getActiviyName() {
        return "SetUserNameActivity";
    }

}
