/*
 * Looks up the dialog's tip text and buttons in the source and stores them into the dialog's
 * package-visible fields. It attaches debouncing click listeners that all call the dialog's
 * onClick. The button views are kept so unbind can detach the listeners and clear the fields.
 * Unbind may run only once.
 */
package com.lorbetro.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class BottomConfirmDialog_ViewBinding<T extends BottomConfirmDialog> implements Unbinder {
  protected T target;

  private View sureView;

  private View cancelView;

  public BottomConfirmDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field or method if the id is missing
    // from the source, so the layout and the ids must match.
    target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_dialog_msg_tips, "field 'tv_tips'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    // Kept here so unbind can remove the listener even after the dialog's field is cleared.
    sureView = view;
    view.setOnClickListener(new SureClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new CancelClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tips = null;
    target.btn_sure = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }

  static class SureClick extends DebouncingOnClickListener {
    final BottomConfirmDialog_ViewBinding binding;

    final BottomConfirmDialog dialog;

    SureClick(BottomConfirmDialog_ViewBinding binding, BottomConfirmDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  static class CancelClick extends DebouncingOnClickListener {
    final BottomConfirmDialog_ViewBinding binding;

    final BottomConfirmDialog dialog;

    CancelClick(BottomConfirmDialog_ViewBinding binding, BottomConfirmDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
