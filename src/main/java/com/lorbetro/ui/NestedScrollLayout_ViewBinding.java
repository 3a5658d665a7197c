/*
 * Assigns NestedScrollLayout's banner and recyclerView fields by resource id through ButterKnife's
 * Finder, and sets both back to null on unbind.
 */
package com.lorbetro.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorbetro.R;

public class NestedScrollLayout_ViewBinding<T extends NestedScrollLayout> implements Unbinder {
  protected T target;

  public NestedScrollLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The banner lookup is optional, so banner may stay null, while the recyclerView lookup is
    // required.
    target.banner = finder.findOptionalViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.recyclerView = null;

    this.target = null;
  }
}
