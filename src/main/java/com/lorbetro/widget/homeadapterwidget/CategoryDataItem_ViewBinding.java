/*
 * Fills the title, more button and product grid fields of a CategoryDataItem from the source view.
 * Clicks on the more button go to its onClick through a debouncing listener. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.lorbetro.widget.homeadapterwidget;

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

  private View viewMoreBtn;

  public CategoryDataItem_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.itemLorbetroRcmdCategoryTitleTv = finder.findRequiredViewAsType(source, R.id.item_lorbetro_rcmd_category_title_tv, "field 'itemLorbetroRcmdCategoryTitleTv'", TextView.class);
    // The more button is looked up once as a plain View to attach the listener, then cast to
    // LinearLayout for the field; castView throws if the view has another type.
    view = finder.findRequiredView(source, R.id.item_lorbetro_rcmd_category_more_btn, "field 'itemLorbetroRcmdCategoryMoreBtn' and method 'onClick'");
    target.itemLorbetroRcmdCategoryMoreBtn = finder.castView(view, R.id.item_lorbetro_rcmd_category_more_btn, "field 'itemLorbetroRcmdCategoryMoreBtn'", LinearLayout.class);
    // Kept so unbind can still remove the listener after the target's fields are set to null.
    viewMoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.itemLorbetroRcmdCategoryDataListRcv = finder.findRequiredViewAsType(source, R.id.item_lorbetro_rcmd_category_data_list_rcv, "field 'itemLorbetroRcmdCategoryDataListRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLorbetroRcmdCategoryTitleTv = null;
    target.itemLorbetroRcmdCategoryMoreBtn = null;
    target.itemLorbetroRcmdCategoryDataListRcv = null;

    viewMoreBtn.setOnClickListener(null);
    viewMoreBtn = null;

    this.target = null;
  }
}
