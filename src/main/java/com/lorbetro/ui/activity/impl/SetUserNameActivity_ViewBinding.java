/*
 * Attaches a SetUserNameActivity to its layout. It looks up the name field and the two clickable
 * views by id and routes their clicks to the activity's onClick; unbind() undoes both steps.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class SetUserNameActivity_ViewBinding<T extends SetUserNameActivity>
    extends LorbetroBaseActivity_ViewBinding<T> {
  private View viewRight;
  private View viewConfirm;

  public SetUserNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredViewAsType throws with this description if the id is absent, so a layout without
    // the field fails at bind time.
    target.etSetUsrName = finder.findRequiredViewAsType(source, R.id.edittext_set_usrname, "field 'etSetUsrName'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    // The view is kept only so unbind() can remove its listener.
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_username, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so its field can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.etSetUsrName = null;

    viewRight.setOnClickListener(null);
    viewRight = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
