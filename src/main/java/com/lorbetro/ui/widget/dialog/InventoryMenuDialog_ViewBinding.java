package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

/**
 * Hooks action_accept and action_reject to InventoryMenuDialog.onClick(View). Binding fails if
 * either id is missing from the layout.
 */
public class InventoryMenuDialog_ViewBinding<T extends InventoryMenuDialog> implements Unbinder {
  protected T target;

  private View viewActionAccept;

  private View viewActionReject;

  public InventoryMenuDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_accept, "method 'onClick'");
    viewActionAccept = view;
    view.setOnClickListener(new InventoryMenuDialog_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.action_reject, "method 'onClick'");
    viewActionReject = view;
    view.setOnClickListener(new InventoryMenuDialog_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing the listeners stops these views from calling back into the dialog after unbinding.
    viewActionAccept.setOnClickListener(null);
    viewActionAccept = null;
    viewActionReject.setOnClickListener(null);
    viewActionReject = null;

    this.target = null;
  }
}
