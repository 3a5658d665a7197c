/*
 * Binds SearchResultActivity's views after the base activity binding. It fills thirteen fields
 * with required, type-checked lookups and sends debounced clicks on search_tv, product_more_ll and
 * report_more_ll to onClick(View). unbind() first undoes the base binding, then nulls every field
 * and detaches the three click listeners, so no view keeps a reference to the activity.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.ui.widget.empty.EmptyLayout;

// Generated code from Butter Knife. Do not modify!
public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * The three click views are stored so unbind can remove their listeners.
   */
  private View searchView;

  private View productMoreView;

  private View reportMoreView;

  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.searchProductsCountTv = finder.findRequiredViewAsType(source, R.id.search_products_count_tv, "field 'searchProductsCountTv'", TextView.class);
    target.searchReportCountTv = finder.findRequiredViewAsType(source, R.id.search_report_count_tv, "field 'searchReportCountTv'", TextView.class);
    target.searchNewsCountTv = finder.findRequiredViewAsType(source, R.id.search_news_count_tv, "field 'searchNewsCountTv'", TextView.class);
    target.productsRcv = finder.findRequiredViewAsType(source, R.id.products_rcv, "field 'productsRcv'", RecyclerView.class);
    target.reportsRcv = finder.findRequiredViewAsType(source, R.id.reports_rcv, "field 'reportsRcv'", RecyclerView.class);
    target.newsRcv = finder.findRequiredViewAsType(source, R.id.news_rcv, "field 'newsRcv'", RecyclerView.class);
    target.emptyProductLl = finder.findRequiredViewAsType(source, R.id.empty_product_ll, "field 'emptyProductLl'", LinearLayout.class);
    target.emptyReportLl = finder.findRequiredViewAsType(source, R.id.empty_report_ll, "field 'emptyReportLl'", LinearLayout.class);
    target.emptyNewsLl = finder.findRequiredViewAsType(source, R.id.empty_news_ll, "field 'emptyNewsLl'", LinearLayout.class);
    // product_more_ll is both a field and a click source. It is found once as a plain View, the
    // listener is set on it, and castView gives the typed field. The description names both uses
    // for the error message.
    productMoreView = finder.findRequiredView(source, R.id.product_more_ll, "field 'productMoreLl' and method 'onClick'");
    target.productMoreLl = finder.castView(productMoreView, R.id.product_more_ll, "field 'productMoreLl'", LinearLayout.class);
    // Butter Knife's debouncing listener ignores further taps until the current one has been
    // handled, so a double tap does not start two activities.
    productMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast and listen pattern as product_more_ll, for the report "more" row.
    reportMoreView = finder.findRequiredView(source, R.id.report_more_ll, "field 'reportMoreLl' and method 'onClick'");
    target.reportMoreLl = finder.castView(reportMoreView, R.id.report_more_ll, "field 'reportMoreLl'", LinearLayout.class);
    reportMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    // search_tv is bound for clicks only and has no field in the activity.
    searchView = finder.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Fields are nulled after the base unbind so the activity stops holding views.
    target.etSearch = null;
    target.searchProductsCountTv = null;
    target.searchReportCountTv = null;
    target.searchNewsCountTv = null;
    target.productsRcv = null;
    target.reportsRcv = null;
    target.newsRcv = null;
    target.emptyProductLl = null;
    target.emptyReportLl = null;
    target.emptyNewsLl = null;
    target.productMoreLl = null;
    target.reportMoreLl = null;
    target.emptyLayout = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    productMoreView.setOnClickListener(null);
    productMoreView = null;
    reportMoreView.setOnClickListener(null);
    reportMoreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
