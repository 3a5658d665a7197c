/*
 * Screen for entering a user name. The text field is prefilled from the locally stored user info,
 * and the buttons drive a presenter that is built with this activity as its view. The confirm
 * button calls start(), the top-right skip action calls stop(), and leaving with back calls
 * reset(). The presenter can read the typed text through getUserName().
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.SetUserNameView;
import com.lorbetro.ui.activity.contract.TriggerView;

public class SetUserNameActivity extends LorbetroBaseActivity implements SetUserNameView {
    @BindView(R.id.edittext_set_usrname)
    EditText etSetUsrName;

    TriggerView presenter;


    @Override
    protected void initView() {
        // The presenter is given this activity as its SetUserNameView, which is how it reaches
        // getUserName().
        presenter = new UserNamePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_usr_name;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvRight != null;
        assert tvTitle != null;
        // The right-hand title view is shown as the skip action; its clicks reach onClick through
        // the tv_right binding.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跳过");
        tvTitle.setText("设置用户名");
    }

    @Override
    protected void initListeners() {
        // A null result means no user info is stored, so the field is left empty.
        UserInfo2 userInfo = UserLocalStore.getUserInfo(this);
        if(userInfo != null)
            etSetUsrName.setText(userInfo.getName());
    }


    @Override
    public String getUserName() {
        // Returns the field's current text as typed, which may be empty; nothing is trimmed.
        return etSetUsrName.getText().toString();
    }

    @Override
    public Object getPresenter() {
        return getActivity();
    }

    public SetUserNameActivity getActivity() {
        return this;
    }

    @OnClick({R.id.tv_right,R.id.btn_confirm_username})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm_username:
                presenter.start();
                break;
            case R.id.tv_right:
                presenter.stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.reset();
    }
}
