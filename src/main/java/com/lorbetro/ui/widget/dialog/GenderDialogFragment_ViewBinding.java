/*
 * Fills GenderDialogFragment's three radio buttons and its radio group from the bound view, and
 * fails if any id is missing. It binds fields only and sets no listeners. unbind clears the same
 * fields.
 */
package com.lorbetro.ui.widget.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class GenderDialogFragment_ViewBinding<T extends GenderDialogFragment> implements Unbinder {
  protected T target;

  public GenderDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rbt_boy = finder.findRequiredViewAsType(source, R.id.rbt_boy, "field 'rbt_boy'", RadioButton.class);
    target.rbt_girl = finder.findRequiredViewAsType(source, R.id.rbt_girl, "field 'rbt_girl'", RadioButton.class);
    target.rbt_other = finder.findRequiredViewAsType(source, R.id.rbt_other, "field 'rbt_other'", RadioButton.class);
    target.rgp_sex = finder.findRequiredViewAsType(source, R.id.rgp_sex, "field 'rgp_sex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbt_boy = null;
    target.rbt_girl = null;
    target.rbt_other = null;
    target.rgp_sex = null;

    this.target = null;
  }
}
