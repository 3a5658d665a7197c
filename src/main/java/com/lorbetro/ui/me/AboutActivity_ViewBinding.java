/*
 * Sets AboutActivity's tvAboutDetail after the base binding runs, and clears it again in unbind.
 */
package com.lorbetro.ui.me;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if et_about_detail is missing from the layout or is not a TextView.
    target.tvAboutDetail = finder.findRequiredViewAsType(source, R.id.et_about_detail, "field 'tvAboutDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the field can still be cleared even if the base
    // drops its own reference.
    T target = this.target;

    super.unbind();

    target.tvAboutDetail = null;
  }
}
