/*
 * Assigns SearchResultList's annotated view fields from the source through the Finder and routes
 * clicks on the more link to its onClick. Every lookup is required, so a missing id fails at bind
 * time rather than on first use. unbind nulls the fields, removes the click listener and may run
 * once per binding.
 */
package com.lorbetro.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class SearchResultList_ViewBinding<T extends SearchResultList>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the more link.
   */
  private View viewSearchResultMore;

  public SearchResultList_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.tvSearchResultTitle = finder
        .findRequiredViewAsType(source, R.id.tv_search_result_title,
            "field 'tvSearchResultTitle'", TextView.class);
    target.tvSearchResultCount = finder
        .findRequiredViewAsType(source, R.id.tv_search_result_count,
            "field 'tvSearchResultCount'", TextView.class);
    target.rcvSearchResult = finder
        .findRequiredViewAsType(source, R.id.rcv_search_result,
            "field 'rcvSearchResult'", RecyclerView.class);
    target.llSearchResultEmpty = finder
        .findRequiredViewAsType(source, R.id.tv_search_result_empty,
            "field 'llSearchResultEmpty'", TextView.class);
    // The more link is fetched first as a plain View because it serves both a field and a click
    // handler. It is then cast for the field.
    view = finder
        .findRequiredView(source, R.id.ll_search_result_more,
            "field 'llSearchResultMore' and method 'onClick'");
    target.llSearchResultMore = finder
        .castView(view, R.id.ll_search_result_more,
            "field 'llSearchResultMore'", LinearLayout.class);
    viewSearchResultMore = view;
    // The debouncing listener lets ButterKnife suppress rapid repeated taps before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bottomSplitLine = finder
        .findRequiredView(source, R.id.bottom_split_line_lightgray_15dp,
            "field 'bottomSplitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already " + "cleared.");
    this.target = null;

    target.tvSearchResultTitle = null;
    target.tvSearchResultCount = null;
    target.rcvSearchResult = null;
    target.llSearchResultEmpty = null;
    target.llSearchResultMore = null;
    target.bottomSplitLine = null;

    viewSearchResultMore.setOnClickListener(null);
    viewSearchResultMore = null;
  }
}
