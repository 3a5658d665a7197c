/*
 * Connects LimitedRecyclerView's annotated fields to views found by id in the source, and routes
 * clicks on the show-all container to target.onClick. Each lookup fails if a required view is
 * missing or has another type. unbind clears the fields and the click listener and may be called
 * only once.
 */
package com.lorbetro.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class LimitedRecyclerView_ViewBinding<T extends LimitedRecyclerView> implements Unbinder {
  protected T target;

  private View showAllContainerView;

  public LimitedRecyclerView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleLimitedRcv = finder.findRequiredViewAsType(source, R.id.tvTitle_limitedRcv, "field 'tvTitleLimitedRcv'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_limitedRcv, "field 'recyclerView'", RecyclerView.class);
    target.tvShowAllLimitedRcv = finder.findRequiredViewAsType(source, R.id.tvShowAll_limitedRcv, "field 'tvShowAllLimitedRcv'", TextView.class);
    // One view serves both the field and the click method, so it is cast to LinearLayout and also
    // kept to remove its listener in unbind.
    view = finder.findRequiredView(source, R.id.llShowAllContainer_limitedRcv, "field 'llShowAllContainer' and method 'onClick'");
    target.llShowAllContainer = finder.castView(view, R.id.llShowAllContainer_limitedRcv, "field 'llShowAllContainer'", LinearLayout.class);
    showAllContainerView = view;
    // The debouncing listener drops taps that follow one another too quickly, so onClick does not
    // run twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.vsEmptyLimitedRcv = finder.findRequiredViewAsType(source, R.id.vsEmpty_limitedRcv, "field 'vsEmptyLimitedRcv'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleLimitedRcv = null;
    target.recyclerView = null;
    target.tvShowAllLimitedRcv = null;
    target.llShowAllContainer = null;
    target.vsEmptyLimitedRcv = null;

    showAllContainerView.setOnClickListener(null);
    showAllContainerView = null;

    this.target = null;
  }
}
