package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.lorbetro.R;

public class SimpleLoginActivity_ViewBinding<T extends SimpleLoginActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View viewWechatLogin;

  private View viewQqLogin;

  private View viewWeiboLogin;

  private View viewLogin;

  private View viewBack;

  private View viewClose;

  public SimpleLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.llContainerSimpleLogin = finder.findRequiredViewAsType(source, R.id.ll_container_simple_login, "field 'llContainerSimpleLogin'", LinearLayout.class);
    viewWechatLogin = finder.findRequiredView(source, R.id.ll_wechat_login, "method 'onClick'");
    viewWechatLogin.setOnClickListener(new SimpleLoginActivity_ViewBinding$1(this, target));
    viewQqLogin = finder.findRequiredView(source, R.id.ll_qq_login, "method 'onClick'");
    viewQqLogin.setOnClickListener(new SimpleLoginActivity_ViewBinding$2(this, target));
    viewWeiboLogin = finder.findRequiredView(source, R.id.ll_weibo_login, "method 'onClick'");
    viewWeiboLogin.setOnClickListener(new SimpleLoginActivity_ViewBinding$3(this, target));
    viewLogin = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin.setOnClickListener(new SimpleLoginActivity_ViewBinding$4(this, target));
    viewBack = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack.setOnClickListener(new SimpleLoginActivity_ViewBinding$5(this, target));
    viewClose = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose.setOnClickListener(new SimpleLoginActivity_ViewBinding$6(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.llContainerSimpleLogin = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewWeiboLogin.setOnClickListener(null);
    viewWeiboLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
