/*
 * Attaches debounced click listeners to an InventoryMenuDialog's action_accept and action_reject
 * views and detaches them in unbind. Each listener forwards the clicked view to onClick. Both pass
 * the view rather than a choice, so the dialog tells accept from reject by the view id. After
 * unbind the target is null, and a second call throws.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class InventoryMenuDialog_ViewBinding<T extends InventoryMenuDialog> implements Unbinder {
  protected T target;

  private View viewActionAccept;

  private View viewActionReject;

  public InventoryMenuDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when action_accept is absent, before action_reject is looked up or any listener is
    // attached.
    view = finder.findRequiredView(source, R.id.action_accept, "method 'onClick'");
    viewActionAccept = view;
    view.setOnClickListener(new AcceptClick(this, target));
    view = finder.findRequiredView(source, R.id.action_reject, "method 'onClick'");
    viewActionReject = view;
    view.setOnClickListener(new RejectClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners are removed before the fields are nulled, since the stored views are the only way
    // this binding reaches them.
    viewActionAccept.setOnClickListener(null);
    viewActionAccept = null;
    viewActionReject.setOnClickListener(null);
    viewActionReject = null;

    this.target = null;
  }

  static class AcceptClick extends DebouncingOnClickListener {
    final InventoryMenuDialog_ViewBinding binding;

    final InventoryMenuDialog dialog;

    AcceptClick(InventoryMenuDialog_ViewBinding binding,
        InventoryMenuDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  static class RejectClick extends DebouncingOnClickListener {
    final InventoryMenuDialog_ViewBinding binding;

    final InventoryMenuDialog dialog;

    RejectClick(InventoryMenuDialog_ViewBinding binding,
        InventoryMenuDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
