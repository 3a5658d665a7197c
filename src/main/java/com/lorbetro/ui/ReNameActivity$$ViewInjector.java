/*
 * Binds the three views of ReNameActivity's layout to its fields by resource id, and clears those
 * fields again in reset.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class ReNameActivity$$ViewInjector {
  /**
   * findRequiredView throws if the id is absent from source, using the quoted field description in
   * its message, so inject assumes the layout is already inflated.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.ReNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etName'");
    target.etName = (android.widget.EditText) view;
  }

  /**
   * Nulling the fields drops the references to views of a torn-down layout.
   */
  public static void reset(com.lorbetro.ui.ReNameActivity target) {
    target.ivBack = null;
    target.tvSave = null;
    target.etName = null;
  }
}
