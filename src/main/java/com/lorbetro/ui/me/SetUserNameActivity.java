package com.lorbetro.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.model.beans.user.UserInfo2;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.base.LorbetroBaseActivity;

/**
 * Lets the user set a username, or skip the step through the title bar's right button.
 */
public class SetUserNameActivity extends LorbetroBaseActivity implements SetUserNameView {
    @BindView(R.id.edittext_set_usrname)
    EditText etSetUsrName;

    SetUserNamePresenter presenter;


    @Override
    protected void initInjector() {
        ActivityComponent.builder().applicationComponent(getApplicationComponent2()).build().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return 2130968638;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // These asserts run only when assertions are enabled; the base class must have created
        // both title views.
        assert tvRight != null;
        assert tvTitle != null;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跳过");
        tvTitle.setText("设置用户名");
    }

    @Override
    protected void loadData() {
        // Saved user info, when present, prefills the field; with none, the field stays empty.
        UserInfo2 userInfo = UserManager.getUserInfo(this);
        if(userInfo != null)
            etSetUsrName.setText(userInfo.getUsername());
    }


    @Override
    public String getUserName() {
        return etSetUsrName.getText().toString();
    }

    @Override
    public Object getViewHost() {
        return getSelf();
    }

    public SetUserNameActivity getSelf() {
        return this;
    }

    @OnClick({R.id.textview_right,R.id.btn_confirm_username})
    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, then only confirm and skip are acted on
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm_username:
                presenter.confirmUserName();
                break;
            case R.id.textview_right:
                presenter.skip();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "设置用户名";
    }

    @Override
    public String getPageTag() {
        return "set_user_name";
    }

    @Override
    public void onBackPressed() {
        // The presenter hears about back presses only after the base handling.
        super.onBackPressed();
        presenter.onBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
