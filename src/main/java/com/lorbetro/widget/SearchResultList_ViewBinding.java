/*
 * Does the view binding for SearchResultList. The constructor looks up each required view in
 * source, casts it and stores it in the target's fields. It also attaches a debounced click
 * handler to the more row that calls the target's onClick. unbind reverses this by clearing those
 * fields and the listener, and it may run only once.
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

public class SearchResultList_ViewBinding<T extends com.lorbetro.widget.SearchResultList> implements Unbinder {
  protected T target;

  private View moreView;

  public SearchResultList_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvSearchResultTitle = finder.findRequiredViewAsType(source, R.id.tv_search_result_title, "field 'tvSearchResultTitle'", TextView.class);
    target.tvSearchResultCount = finder.findRequiredViewAsType(source, R.id.tv_search_result_count, "field 'tvSearchResultCount'", TextView.class);
    target.rcvSearchResult = finder.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'rcvSearchResult'", RecyclerView.class);
    target.llSearchResultEmpty = finder.findRequiredViewAsType(source, R.id.ll_search_result_empty, "field 'llSearchResultEmpty'", TextView.class);
    // The more row is fetched once as a plain View so the same instance can be cast into the
    // field, kept in moreView for unbind and given the click listener.
    View view = finder.findRequiredView(source, R.id.ll_search_result_more, "field 'llSearchResultMore' and method 'onClick'");
    target.llSearchResultMore = finder.castView(view, R.id.ll_search_result_more, "field 'llSearchResultMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bottomSplitLine = finder.findRequiredView(source, R.id.bottom_split_line, "field 'bottomSplitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchResultTitle = null;
    target.tvSearchResultCount = null;
    target.rcvSearchResult = null;
    target.llSearchResultEmpty = null;
    target.llSearchResultMore = null;
    target.bottomSplitLine = null;

    // Removing the listener drops the view's reference back to the target.
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
