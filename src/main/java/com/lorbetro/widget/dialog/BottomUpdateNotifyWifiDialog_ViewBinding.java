/*
 * Wires the three option views of a BottomUpdateNotifyWifiDialog. Only the continue option is
 * stored into the dialog's field. All three receive debouncing click listeners that forward to the
 * dialog's onClick. The views are kept here so unbind can remove each listener, clear the dialog's
 * field and mark the binding as used; a second unbind throws.
 */
package com.lorbetro.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class BottomUpdateNotifyWifiDialog_ViewBinding<T extends BottomUpdateNotifyWifiDialog> implements Unbinder {
  protected T target;

  private View goonView;

  private View wifiOnlyView;

  private View cancelView;

  public BottomUpdateNotifyWifiDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The continue option is both a field and a click target, so it is looked up once, cast to
    // TextView for the field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_dialog_bottom_update_goon, "field 'tvDialogBottomUpdateGoon' and method 'onClick'");
    target.tvDialogBottomUpdateGoon = finder.castView(view, R.id.tv_dialog_bottom_update_goon, "field 'tvDialogBottomUpdateGoon'", TextView.class);
    goonView = view;
    view.setOnClickListener(new GoOnClick(this, target));
    // The wifi-only and cancel options are only click targets, so they are neither cast nor stored
    // in the dialog.
    view = finder.findRequiredView(source, R.id.tv_dialog_bottom_update_wifi_only, "method 'onClick'");
    wifiOnlyView = view;
    view.setOnClickListener(new WifiOnlyClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_dialog_bottom_update_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new CancelClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDialogBottomUpdateGoon = null;

    goonView.setOnClickListener(null);
    goonView = null;
    wifiOnlyView.setOnClickListener(null);
    wifiOnlyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }

  /**
   * The three listener classes differ only in name: each keeps the binding and the dialog and
   * relays the click, and the dialog's onClick tells the options apart by view id.
   */
  static class GoOnClick extends DebouncingOnClickListener {
    final BottomUpdateNotifyWifiDialog_ViewBinding binding;

    final BottomUpdateNotifyWifiDialog dialog;

    GoOnClick(BottomUpdateNotifyWifiDialog_ViewBinding binding, BottomUpdateNotifyWifiDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  static class WifiOnlyClick extends DebouncingOnClickListener {
    final BottomUpdateNotifyWifiDialog_ViewBinding binding;

    final BottomUpdateNotifyWifiDialog dialog;

    WifiOnlyClick(BottomUpdateNotifyWifiDialog_ViewBinding binding, BottomUpdateNotifyWifiDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  static class CancelClick extends DebouncingOnClickListener {
    final BottomUpdateNotifyWifiDialog_ViewBinding binding;

    final BottomUpdateNotifyWifiDialog dialog;

    CancelClick(BottomUpdateNotifyWifiDialog_ViewBinding binding, BottomUpdateNotifyWifiDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
