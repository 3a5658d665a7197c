/*
 * Creates the view binding for a KvViewHolder by passing the target, finder and source to the
 * ProductDetailsKVAdapter$KvViewHolder_ViewBinding constructor.
 */
package com.lorbetro.ui.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsKVAdapter$KvViewHolder_ViewBinder
  implements ViewBinder<ProductDetailsKVAdapter.KvViewHolder>
{
  public Unbinder bind(Finder finder, ProductDetailsKVAdapter.KvViewHolder target, Object source)
  {
    return new ProductDetailsKVAdapter$KvViewHolder_ViewBinding<>(target, finder, source);
  }
}
