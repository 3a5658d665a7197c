/*
 * Fills a ScannerTestApplyDialog's applyCount field and routes debounced taps on apply_check to
 * its no-argument onClick. unbind nulls the field, detaches the listener and clears the target, so
 * a second call throws.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ScannerTestApplyDialog_ViewBinding<T extends ScannerTestApplyDialog> implements Unbinder {
  protected T target;

  private View viewApplyCheck;

  public ScannerTestApplyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails unless applyCount exists and is a TextView. The field is assigned directly, so it
    // can't be private.
    target.applyCount = finder.findRequiredViewAsType(source, R.id.applyCount, "field 'applyCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.apply_check, "method 'onClick'");
    viewApplyCheck = view;
    view.setOnClickListener(new ApplyCheckClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Once this runs, applyCount is null, so showApplyCount can no longer be used on this dialog.
    target.applyCount = null;

    viewApplyCheck.setOnClickListener(null);
    viewApplyCheck = null;

    this.target = null;
  }

  static class ApplyCheckClick extends DebouncingOnClickListener {
    final ScannerTestApplyDialog_ViewBinding binding;

    final ScannerTestApplyDialog dialog;

    ApplyCheckClick(ScannerTestApplyDialog_ViewBinding binding,
        ScannerTestApplyDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick();
    }
  }
}
