/*
 * Finds the login overlay's container and six clickable views, stores the container in the
 * activity, and gives each clickable view a debounced listener that calls the activity's onClick.
 * The constructor runs the base binding first and then looks up each required view; Butter Knife's
 * required lookup throws if the layout lacks that id. unbind reverses the steps: it runs the base
 * unbind, clears the container field, detaches every listener and drops the view references. The
 * six listener classes differ only in name. All of them forward the clicked view, and onClick
 * tells them apart by its id.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class SimpleLoginActivity_ViewBinding<T extends SimpleLoginActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * The six view fields are kept only so that unbind can detach the listeners set on them.
   */
  private View viewWechatLogin;

  private View viewQqLogin;

  private View viewWeiboLogin;

  private View viewLogin;

  private View viewBack;

  private View viewClose;

  public SimpleLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Only the container becomes an activity field; the clickable views stay in this binding,
    // because the activity reaches them only through onClick.
    target.llContainerSimpleLogin = finder.findRequiredViewAsType(source, R.id.ll_container_simple_login, "field 'llContainerSimpleLogin'", LinearLayout.class);
    viewWechatLogin = finder.findRequiredView(source, R.id.ll_wechat_login, "method 'onClick'");
    viewWechatLogin.setOnClickListener(new WechatLoginClick(this, target));
    viewQqLogin = finder.findRequiredView(source, R.id.ll_qq_login, "method 'onClick'");
    viewQqLogin.setOnClickListener(new QqLoginClick(this, target));
    viewWeiboLogin = finder.findRequiredView(source, R.id.ll_weibo_login, "method 'onClick'");
    viewWeiboLogin.setOnClickListener(new WeiboLoginClick(this, target));
    viewLogin = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin.setOnClickListener(new LoginClick(this, target));
    viewBack = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack.setOnClickListener(new BackClick(this, target));
    viewClose = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose.setOnClickListener(new CloseClick(this, target));
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the clearing below does not depend on what super.unbind
    // does to the field.
    T target = this.target;

    super.unbind();

    target.llContainerSimpleLogin = null;
    // Setting each listener to null removes the view's reference to a listener that holds the
    // activity, so a view that outlives the screen does not keep it alive.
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

  /**
   * Debouncing comes from the base class. doClick forwards the same view, so onClick can switch on
   * the view's id.
   */
  static class WechatLoginClick extends DebouncingOnClickListener {
    WechatLoginClick(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final SimpleLoginActivity_ViewBinding binding;

    final SimpleLoginActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Same forwarding as WechatLoginClick, for the QQ button.
   */
  static class QqLoginClick extends DebouncingOnClickListener {
    QqLoginClick(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final SimpleLoginActivity_ViewBinding binding;

    final SimpleLoginActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Same forwarding, for the Weibo button.
   */
  static class WeiboLoginClick extends DebouncingOnClickListener {
    WeiboLoginClick(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final SimpleLoginActivity_ViewBinding binding;

    final SimpleLoginActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Same forwarding, for the text button that opens the full login screen.
   */
  static class LoginClick extends DebouncingOnClickListener {
    LoginClick(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final SimpleLoginActivity_ViewBinding binding;

    final SimpleLoginActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Same forwarding, for the back icon, which onClick handles like close.
   */
  static class BackClick extends DebouncingOnClickListener {
    BackClick(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final SimpleLoginActivity_ViewBinding binding;

    final SimpleLoginActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Same forwarding, for the close icon.
   */
  static class CloseClick extends DebouncingOnClickListener {
    CloseClick(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final SimpleLoginActivity_ViewBinding binding;

    final SimpleLoginActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
