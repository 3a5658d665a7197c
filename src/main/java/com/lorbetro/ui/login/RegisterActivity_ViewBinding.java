/*
 * Binds the registration screen's views to its activity: the username, code and password inputs,
 * the send-codes text and the register button go into the target's fields, and clicks on the last
 * two are routed to target.onClick. Those two clickable views are also kept here so unbind() can
 * detach their listeners.
 */
package com.lorbetro.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind() can remove the listener installed in the constructor; registerNowView
   * serves the same purpose.
   */
  private View sendCodesView;

  private View registerNowView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // Fetched as a plain View so one reference serves both the typed field and the click listener;
    // a missing id makes the finder throw with this description in its message.
    view = finder.findRequiredView(source, R.id.tv_send_codes, "field 'tvSendCodes' and method 'onClick'");
    target.tvSendCodes = finder.castView(view, R.id.tv_send_codes, "field 'tvSendCodes'", TextView.class);
    sendCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCodes = finder.findRequiredViewAsType(source, R.id.et_codes, "field 'etCodes'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_register_now, "field 'registerNow' and method 'onClick'");
    target.registerNow = finder.castView(view, R.id.btn_register_now, "field 'registerNow'", Button.class);
    registerNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() runs, so the fields below are cleared on this binding's target
    // whatever the superclass does to its own state.
    T target = this.target;

    super.unbind();

    target.etUsername = null;
    target.tvSendCodes = null;
    target.etCodes = null;
    target.etPwd = null;
    target.registerNow = null;

    sendCodesView.setOnClickListener(null);
    sendCodesView = null;
    registerNowView.setOnClickListener(null);
    registerNowView = null;

  }
}
