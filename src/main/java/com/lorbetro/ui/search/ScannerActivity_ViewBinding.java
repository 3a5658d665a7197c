package com.lorbetro.ui.search;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class ScannerActivity_ViewBinding<T extends ScannerActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View inputBarcodeView;

  public ScannerActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mQRCodeView = finder.findRequiredViewAsType(source, R.id.zxing_view, "field 'mQRCodeView'", QRCodeView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The input-barcode button is not stored on the target. It is kept here only so that unbind
    // can detach its click listener.
    inputBarcodeView = finder.findRequiredView(source, R.id.btn_input_barcode, "method 'onClick'");
    // A debouncing listener lets rapid repeat taps on the button reach target.onClick() only
    // once.
    inputBarcodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Captures target before super.unbind() runs, so the fields below can still be nulled
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mQRCodeView = null;
    target.toolbar = null;

    inputBarcodeView.setOnClickListener(null);
    inputBarcodeView = null;
  }
}
