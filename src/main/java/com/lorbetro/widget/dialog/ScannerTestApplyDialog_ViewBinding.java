/*
 * Wires the apply_count text view into the dialog's applyCount field and sends clicks on the
 * confirm view to the dialog's onClick. The dialog has no field for the confirm view, so this
 * class keeps it in confirmView to be able to remove the listener in unbind. unbind can run only
 * once.
 */
package com.lorbetro.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ScannerTestApplyDialog_ViewBinding<T extends ScannerTestApplyDialog> implements Unbinder {
  protected T target;

  private View confirmView;

  public ScannerTestApplyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.applyCount = finder.findRequiredViewAsType(source, R.id.apply_count, "field 'applyCount'", TextView.class);
    // The description string names the handler, so a missing confirm view is reported as missing
    // for onClick.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ConfirmClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target was set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyCount = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }

  /**
   * Debounced click listener that calls the dialog's onClick, which notifies its ApplyListener if
   * one is set.
   */
  static class ConfirmClick extends DebouncingOnClickListener {
    ConfirmClick(ScannerTestApplyDialog_ViewBinding binding, ScannerTestApplyDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ScannerTestApplyDialog_ViewBinding binding;

    final ScannerTestApplyDialog dialog;

    @Override
    public void doClick(View p0) {
      dialog.onClick();
    }
  }
}
