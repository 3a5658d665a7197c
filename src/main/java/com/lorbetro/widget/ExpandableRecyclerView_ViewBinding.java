/*
 * Fills ExpandableRecyclerView's seven view fields from the source and sends clicks on its two
 * show-all layouts to the view's onClick through debouncing listeners. Each clickable layout is
 * first found as a plain view and then cast, and that same view is kept so unbind() can remove its
 * listener. unbind() clears every field, detaches both listeners and drops the target, and it
 * throws IllegalStateException if called again.
 */
package com.lorbetro.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ExpandableRecyclerView_ViewBinding<T extends ExpandableRecyclerView> implements Unbinder {
  protected T target;

  /**
   * The exact view objects that received listeners, held so unbind() detaches from them rather
   * than from a fresh lookup.
   */
  private View shadeClickView;
  private View normalClickView;

  public ExpandableRecyclerView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_load_more_shade, "field 'llLoadMoreShade' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, and it does so before the listener
    // is attached.
    target.llLoadMoreShade = finder.castView(view, R.id.ll_load_more_shade, "field 'llLoadMoreShade'", LinearLayout.class);
    shadeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which tells the two buttons apart by view id.
        target.onClick(v);
      }
    });
    target.tvTextShade = finder.findRequiredViewAsType(source, R.id.tv_text_shade, "field 'tvTextShade'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_load_more_normal, "field 'llLoadMoreNormal' and method 'onClick'");
    target.llLoadMoreNormal = finder.castView(view, R.id.ll_load_more_normal, "field 'llLoadMoreNormal'", LinearLayout.class);
    normalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextNormal = finder.findRequiredViewAsType(source, R.id.tv_text_normal, "field 'tvTextNormal'", TextView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.tv_product_data, "field 'titleTv'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.shadeView = finder.findRequiredView(source, R.id.shade_view, "field 'shadeView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llLoadMoreShade = null;
    target.tvTextShade = null;
    target.llLoadMoreNormal = null;
    target.tvTextNormal = null;
    target.titleTv = null;
    target.shadeView = null;

    shadeClickView.setOnClickListener(null);
    shadeClickView = null;
    normalClickView.setOnClickListener(null);
    normalClickView = null;

    this.target = null;
  }
}
