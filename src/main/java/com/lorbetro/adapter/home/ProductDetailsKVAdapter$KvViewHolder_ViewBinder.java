/*
 * Lets the binding library attach a KvViewHolder to its views: bind returns a binding that has
 * already filled the holder's fields and can clear them later.
 */
package com.lorbetro.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsKVAdapter$KvViewHolder_ViewBinder implements ViewBinder<ProductDetailsKVAdapter$KvViewHolder> {
  @Override public Unbinder bind(Finder finder, ProductDetailsKVAdapter$KvViewHolder target, Object source) {
    return new ProductDetailsKVAdapter$KvViewHolder_ViewBinding<>(target, finder, source);
  }
}
