package com.lorbetro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

/**
 * Provides access to injected views for classes at runtime.
 */
public class InventoryAdapter$ViewHolder$$ViewInjector {
  /**
   * Injects all {@link butterknife.InjectView} annotated fields in the specified {@code target}.
   */
  public static void inject(final ButterKnife.Finder finder, final InventoryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_inventory_name, "field 'tv_inventory_name'");
    target.tv_inventory_name = (TextView) view;
  }

  /**
   * Resets all {@link butterknife.InjectView} annotated fields in the specified {@code target}.
   */
  public static void reset(InventoryAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_inventory_name = null;
  }
}
