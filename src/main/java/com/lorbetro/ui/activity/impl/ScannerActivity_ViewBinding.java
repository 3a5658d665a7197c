/*
 * Runs after the base activity binding. It fills mQRCodeView and toolbar with required,
 * type-checked lookups and sends debounced taps on tv_input to onClick(). unbind() first undoes
 * the base binding, then nulls both fields and detaches the tap listener so the view no longer
 * references the activity.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lorbetro.R;

// Generated code from Butter Knife. Do not modify!
public class ScannerActivity_ViewBinding<T extends ScannerActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View inputView;

  public ScannerActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mQRCodeView = finder.findRequiredViewAsType(source, R.id.zbarview, "field 'mQRCodeView'", QRCodeView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    inputView = finder.findRequiredView(source, R.id.tv_input, "method 'onClick'");
    inputView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mQRCodeView = null;
    target.toolbar = null;

    inputView.setOnClickListener(null);
    inputView = null;
  }
}
