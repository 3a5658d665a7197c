/*
 * Copies the login screen's views into the matching LoginActivity fields, and clears them again.
 * inject looks up each view by resource id in the given source through the finder and casts it to
 * the field's widget type. reset sets the same twelve fields back to null, so the activity no
 * longer holds the views.
 */
package com.lorbetro.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class LoginActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from the source, so every id listed here must
   * exist in the inflated layout. The quoted text names the field in that error. Each cast must
   * match the widget type that the layout declares.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_sina, "field 'ivSina'");
    target.ivSina = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_username_bottom_line, "field 'ivNameLine'");
    target.ivNameLine = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_waring_pwd, "field 'tvWaringPwd'");
    target.tvWaringPwd = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ib_login, "field 'ibLogin'");
    target.ibLogin = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.tv_waring_username, "field 'tvWaringUserName'");
    target.tvWaringUserName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdSee'");
    target.ivPwdSee = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_pwd_bottom_line, "field 'ivPwdLine'");
    target.ivPwdLine = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQQ'");
    target.ivQQ = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUserName'");
    target.mEtUserName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd'");
    target.rlPwd = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so a field added to one method must also be
   * added to the other.
   */
  public static void reset(com.lorbetro.ui.LoginActivity target) {
    target.mEtPwd = null;
    target.ivSina = null;
    target.ivNameLine = null;
    target.tvWaringPwd = null;
    target.ibLogin = null;
    target.tvWaringUserName = null;
    target.ivBack = null;
    target.ivPwdSee = null;
    target.ivPwdLine = null;
    target.ivQQ = null;
    target.mEtUserName = null;
    target.rlPwd = null;
  }
}
