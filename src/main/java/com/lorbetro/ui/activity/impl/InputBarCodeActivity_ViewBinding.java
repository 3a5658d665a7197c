/*
 * Binds InputBarCodeActivity's barcode EditText and search Button from the source, and routes
 * debounced clicks on the button to the activity's no-argument onClick. unbind runs the base
 * unbind, nulls both fields, and then removes the button's listener.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class InputBarCodeActivity_ViewBinding<T extends InputBarCodeActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View searchBarcodeView;

  public InputBarCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etBarCode = finder.findRequiredViewAsType(source, R.id.etBarCode, "field 'etBarCode'", EditText.class);
    // One lookup serves both the btnSearchBarcode field and the click binding; castView then
    // checks that the view is a Button.
    view = finder.findRequiredView(source, R.id.btnSearchBarcode, "field 'btnSearchBarcode' and method 'onClick'");
    target.btnSearchBarcode = finder.castView(view, R.id.btnSearchBarcode, "field 'btnSearchBarcode'", Button.class);
    // The view is kept here as well as in the activity's field, because unbind nulls that field
    // before it clears the listener.
    searchBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputBarCodeActivity target = (InputBarCodeActivity) this.target;

    super.unbind();

    target.etBarCode = null;
    target.btnSearchBarcode = null;

    searchBarcodeView.setOnClickListener(null);
    searchBarcodeView = null;
  }
}
