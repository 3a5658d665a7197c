/*
 * Butter Knife binding for SearchHistoryViewHolder: the constructor fills the holder's text and
 * delete views from source, and unbind nulls them again.
 */
package com.lorbetro.ui.adapter.search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding<T extends SearchHistoryAdapter.SearchHistoryViewHolder>
  implements Unbinder
{
  protected T target;

  public SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvSearchItem = finder.findRequiredViewAsType(source, R.id.tv_search_item, "field 'tvSearchItem'", TextView.class);
    target.ivSearchDelete = finder.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
  }

  public void unbind()
  {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvSearchItem = null;
    target.ivSearchDelete = null;
    this.target = null;
  }
}
