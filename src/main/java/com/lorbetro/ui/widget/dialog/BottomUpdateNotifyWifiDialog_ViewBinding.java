/*
 * Binds BottomUpdateNotifyWifiDialog's three buttons to its onClick, passing the tapped view so
 * the dialog can switch on its id. Only the continue button is also stored in a field. Each button
 * view is kept so unbind can detach its listener. unbind may run once.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class BottomUpdateNotifyWifiDialog_ViewBinding<T extends BottomUpdateNotifyWifiDialog>
    implements Unbinder {
  protected T target;

  private View viewGoon;

  private View viewAlways;

  private View viewCancel;

  public BottomUpdateNotifyWifiDialog_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    // The continue button is found as a View first because it backs both the field and a click
    // handler. It is then cast to TextView.
    view = finder
        .findRequiredView(source, R.id.tv_dialog_bottom_update_goon,
            "field 'tvDialogBottomUpdateGoon' and method 'onClick'");
    target.tvDialogBottomUpdateGoon = finder
        .castView(view, R.id.tv_dialog_bottom_update_goon,
            "field 'tvDialogBottomUpdateGoon'", TextView.class);
    viewGoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The always and cancel buttons only need click handling, so they are never cast or stored on
    // the dialog.
    view = finder
        .findRequiredView(source, R.id.tv_dialog_bottom_update_always,
            "method 'onClick'");
    viewAlways = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder
        .findRequiredView(source, R.id.tv_dialog_bottom_update_cancel,
            "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already " + "cleared.");
    this.target = null;

    target.tvDialogBottomUpdateGoon = null;

    viewGoon.setOnClickListener(null);
    viewGoon = null;
    viewAlways.setOnClickListener(null);
    viewAlways = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
