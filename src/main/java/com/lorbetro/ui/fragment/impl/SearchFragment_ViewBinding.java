/*
 * Assigns the eight views SearchFragment declares from the layout source. The clear-history row
 * and the barcode icon also get debouncing click listeners that forward to target.onClick. Those
 * two views are kept in fields so unbind can detach their listeners before nulling every fragment
 * field and the target.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.androidlib.widget.ZFlowLayout;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  private View historyClearView;

  private View barcodeView;

  /**
   * target is final because both anonymous listeners capture it.
   */
  public SearchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.llHotWordsContainer = finder.findRequiredViewAsType(source, R.id.ll_hot_words_container, "field 'llHotWordsContainer'", LinearLayout.class);
    target.zFlowHotWord = finder.findRequiredViewAsType(source, R.id.zf_flowlayout_hotword, "field 'zFlowHotWord'", ZFlowLayout.class);
    target.vAboveList = finder.findRequiredView(source, R.id.v_above_list, "field 'vAboveList'");
    target.rcvHistory = finder.findRequiredViewAsType(source, R.id.rcv_search_history, "field 'rcvHistory'", RecyclerView.class);
    // The clear row is fetched once as a plain View and then cast, since the same instance serves
    // as the field and as the click source; the description string names both for the error thrown
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.rl_clear_search_history, "field 'rlClearHistory' and method 'onClick'");
    target.rlClearHistory = finder.castView(view, R.id.rl_clear_search_history, "field 'rlClearHistory'", RelativeLayout.class);
    historyClearView = view;
    // Butterknife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    view = finder.findRequiredView(source, R.id.iv_frag_search_barcode, "field 'ivSearchFragBarcode' and method 'onClick'");
    target.ivSearchFragBarcode = finder.castView(view, R.id.iv_frag_search_barcode, "field 'ivSearchFragBarcode'", ImageView.class);
    barcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llHotWordsContainer = null;
    target.zFlowHotWord = null;
    target.vAboveList = null;
    target.rcvHistory = null;
    target.rlClearHistory = null;
    target.v_line = null;
    target.ivSearchFragBarcode = null;

    // Listeners are removed before the references are dropped, so clicks after unbind no longer
    // reach the fragment.
    historyClearView.setOnClickListener(null);

    historyClearView = null;

    barcodeView.setOnClickListener(null);

    barcodeView = null;

    this.target = null;
  }
}
