/*
 * Connects NestedScrollLayout's banner and list fields to views found by id. unbind clears both
 * and may be called only once.
 */
package com.lorbetro.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorbetro.R;

public class NestedScrollLayout_ViewBinding<T extends NestedScrollLayout> implements Unbinder {
  protected T target;

  public NestedScrollLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The banner is optional and stays null if the layout lacks it; the list is required and the
    // lookup fails without it.
    target.banner = finder.findOptionalViewAsType(source, R.id.nested_scroll_layout_banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.nested_scroll_layout_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.recyclerView = null;

    this.target = null;
  }
}
