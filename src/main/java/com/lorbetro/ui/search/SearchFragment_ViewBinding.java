/*
 * Attaches SearchFragment's layout views to its fields and routes three views to its
 * onClick(View), then undoes all of it in unbind. The constructor looks each view up in source by
 * id, and each required lookup fails with an error quoting its description if the view is absent.
 * The three clickable views are also kept in this object's own fields so unbind can detach their
 * listeners after the fragment's fields are cleared.
 */
package com.lorbetro.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.androidlib.widget.ZFlowLayout;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null as its last step, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  private View clearHistoryView;
  private View barcodeView;
  private View gotoHotProductsView;

  public SearchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.llHotWordsContainer = finder.findRequiredViewAsType(source, R.id.ll_hot_words_container, "field 'llHotWordsContainer'", LinearLayout.class);
    target.zFlowHotWord = finder.findRequiredViewAsType(source, R.id.zflow_hot_word, "field 'zFlowHotWord'", ZFlowLayout.class);
    target.vAboveList = finder.findRequiredView(source, R.id.view_above_history_list, "field 'vAboveList'");
    target.rcvHistory = finder.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    // One lookup serves both the field, through castView, and the click listener, which is why the
    // description names both uses.
    clearHistoryView = finder.findRequiredView(source, R.id.rl_search_rcv_foot_clear_record, "field 'rlClearHistory' and method 'onClick'");
    target.rlClearHistory = finder.castView(clearHistoryView, R.id.rl_search_rcv_foot_clear_record, "field 'rlClearHistory'", RelativeLayout.class);
    // A debouncing listener lets a burst of taps reach onClick only once, and passing the view
    // lets onClick switch on its id.
    clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.v_line = finder.findRequiredView(source, R.id.view_under_history_list, "field 'v_line'");
    // Same pattern as the clear-history row: one lookup for both the icon field and its click
    // listener.
    barcodeView = finder.findRequiredView(source, R.id.iv_search_frag_barcode, "field 'ivSearchFragBarcode' and method 'onClick'");
    target.ivSearchFragBarcode = finder.castView(barcodeView, R.id.iv_search_frag_barcode, "field 'ivSearchFragBarcode'", ImageView.class);
    barcodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHotCommentProducts = finder.findRequiredViewAsType(source, R.id.ll_hot_comment_products, "field 'llHotCommentProducts'", LinearLayout.class);
    target.rcvHotCommentProduct = finder.findRequiredViewAsType(source, R.id.rcv_hot_comment_product, "field 'rcvHotCommentProduct'", RecyclerView.class);
    // Same single-lookup pattern for the link that opens the full hot product list.
    gotoHotProductsView = finder.findRequiredView(source, R.id.tv_goto_hot_comment_products, "field 'tvGotoHotCommentProducts' and method 'onClick'");
    target.tvGotoHotCommentProducts = finder.castView(gotoHotProductsView, R.id.tv_goto_hot_comment_products, "field 'tvGotoHotCommentProducts'", TextView.class);
    gotoHotProductsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than touching the views that were
    // cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llHotWordsContainer = null;
    target.zFlowHotWord = null;
    target.vAboveList = null;
    target.rcvHistory = null;
    target.rlClearHistory = null;
    target.v_line = null;
    target.ivSearchFragBarcode = null;
    target.llHotCommentProducts = null;
    target.rcvHotCommentProduct = null;
    target.tvGotoHotCommentProducts = null;

    // Removing the listeners drops the view references to the anonymous callbacks, which hold the
    // fragment.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    barcodeView.setOnClickListener(null);
    barcodeView = null;
    gotoHotProductsView.setOnClickListener(null);
    gotoHotProductsView = null;

    this.target = null;
  }
}
