/*
 * Attaches the search screen's text field, list and empty layout to the activity once the base
 * activity's bindings exist. It sends search-button taps to the activity's onClick through a
 * debouncing listener. On unbind the base bindings are released first, then these fields are
 * cleared and the button loses its listener.
 */
package com.lorbetro.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

/**
 * Binds the search screen's three views and the search button click on top of the base activity
 * bindings.
 * unbind() releases both sets.
 */
public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * The button view that received the listener, kept so unbind() can detach it from that same
   * view.
   */
  private View clickView;

  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup fails with an exception if the id is absent from the source or the view
    // is not of the requested type.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.acsr_etsearch, "field 'etSearch'", ClearEditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    view = finder.findRequiredView(source, R.id.acsr_btnsearch, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the clearing below works through a local reference.
    T target = this.target;
    super.unbind();

    target.etSearch = null;
    target.recyclerView = null;
    target.emptyLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
