/*
 * Fills a KvViewHolder's two text view fields from a source view on construction and sets them
 * back to null on unbind.
 */
package com.lorbetro.adapter.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ProductDetailsKVAdapter$KvViewHolder_ViewBinding<T extends ProductDetailsKVAdapter$KvViewHolder> implements Unbinder {
  protected T target;

  public ProductDetailsKVAdapter$KvViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookup: a row without the key view leaves tv_key null instead of failing.
    target.tv_key = finder.findOptionalViewAsType(source, R.id.tv_kv_key, "field 'tv_key'", TextView.class);
    // Required lookup: a row without the value view fails here, while the holder is being built.
    target.tv_value = finder.findRequiredViewAsType(source, R.id.tv_kv_value, "field 'tv_value'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the first sets target to null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_key = null;
    target.tv_value = null;

    this.target = null;
  }
}
