/*
 * Fills CategoryDataItem's three view fields from source and routes taps on the more button to its
 * no-argument onClick. unbind reverses both and may be called only once.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class CategoryDataItem_ViewBinding<T extends CategoryDataItem> implements Unbinder {
  protected T target;

  private View moreBtnView;

  public CategoryDataItem_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.itemLorbetroRcmdCategoryTitleTv = finder.findRequiredViewAsType(source, R.id.item_lorbetro_rcmd_category_title_tv, "field 'itemLorbetroRcmdCategoryTitleTv'", TextView.class);
    // The more button is looked up once and used twice: castView checks that it is a LinearLayout
    // for the field, and the same view gets the listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.item_lorbetro_rcmd_category_more_btn, "field 'itemLorbetroRcmdCategoryMoreBtn' and method 'onClick'");
    target.itemLorbetroRcmdCategoryMoreBtn = finder.castView(view, R.id.item_lorbetro_rcmd_category_more_btn, "field 'itemLorbetroRcmdCategoryMoreBtn'", LinearLayout.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target's handler takes no arguments and reads
        // categoryIndex instead.
        target.onClick();
      }
    });
    target.itemLorbetroRcmdCategoryDataListRcv = finder.findRequiredViewAsType(source, R.id.item_lorbetro_rcmd_category_data_list_rcv, "field 'itemLorbetroRcmdCategoryDataListRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are nulled, any widget code that touches the fields throws NullPointerException.
    target.itemLorbetroRcmdCategoryTitleTv = null;
    target.itemLorbetroRcmdCategoryMoreBtn = null;
    target.itemLorbetroRcmdCategoryDataListRcv = null;

    moreBtnView.setOnClickListener(null);
    moreBtnView = null;

    this.target = null;
  }
}
