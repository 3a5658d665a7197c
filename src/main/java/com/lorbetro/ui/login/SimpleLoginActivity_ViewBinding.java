/*
 * Attaches SimpleLoginActivity's layout: the fade container goes into its field, and six views
 * (four login buttons, back and close) get debouncing click listeners that all forward to
 * target.onClick, which tells them apart by id. Each clickable view is kept in a private field
 * only so unbind() can remove its listener; none of them is assigned to the activity.
 */
package com.lorbetro.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class SimpleLoginActivity_ViewBinding<T extends SimpleLoginActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View wechatLoginView;

  private View qqLoginView;

  private View weiboLoginView;

  private View traditionalLoginView;

  private View backView;

  private View closeView;

  public SimpleLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.llContainerSimpleLogin = finder.findRequiredViewAsType(source, R.id.ll_container_simple_login, "field 'llContainerSimpleLogin'", LinearLayout.class);
    // Found with findRequiredView, so a layout lacking this id fails the bind with an exception
    // naming onClick; every view below follows the same find, store, listen sequence.
    view = finder.findRequiredView(source, R.id.btn_wechat_login, "method 'onClick'");
    wechatLoginView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq_login, "method 'onClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weibo_login, "method 'onClick'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_traditional_login, "method 'onClick'");
    traditionalLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field and listeners below are released on this
    // binding's target whatever the superclass does to its own state.
    T target = this.target;

    super.unbind();

    target.llContainerSimpleLogin = null;

    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
    traditionalLoginView.setOnClickListener(null);
    traditionalLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;

  }
}
