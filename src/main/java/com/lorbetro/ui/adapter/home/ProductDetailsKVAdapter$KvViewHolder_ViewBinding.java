/*
 * Finds the tv_key and tv_value TextViews in a source view through the given Finder and assigns
 * them to a KvViewHolder's fields. unbind clears both fields and drops the target.
 */
package com.lorbetro.ui.adapter.home;

import android.widget.TextView;

import com.lorbetro.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProductDetailsKVAdapter$KvViewHolder_ViewBinding<T extends ProductDetailsKVAdapter.KvViewHolder>
  implements Unbinder
{
  protected T target;
  
  public ProductDetailsKVAdapter$KvViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tv_key = finder.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    target.tv_value = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }
  
  public void unbind()
  {
    T target = this.target;
    // Because target is set to null below, calling unbind a second time throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tv_key = null;
    target.tv_value = null;
    this.target = null;
  }
}
