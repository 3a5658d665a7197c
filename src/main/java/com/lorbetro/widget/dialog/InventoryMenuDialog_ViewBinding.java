/*
 * Looks up the publish and back buttons, both required, and routes their clicks through debouncing
 * listeners to the dialog's onClick. The views are kept so unbind can remove the listeners and
 * drop the references. A second unbind throws.
 */
package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class InventoryMenuDialog_ViewBinding<T extends InventoryMenuDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View publishView;

  private View backView;

  public InventoryMenuDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    publishView.setOnClickListener(null);
    publishView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
