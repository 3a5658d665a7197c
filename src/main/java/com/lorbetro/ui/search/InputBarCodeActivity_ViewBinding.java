/*
 * Assigns InputBarCodeActivity's barcode field and search button after the superclass binding, and
 * routes button clicks to the activity's onClick. unbind lets the superclass finish, then clears
 * both fields and removes the click listener from the saved button view.
 */
package com.lorbetro.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class InputBarCodeActivity_ViewBinding<T extends InputBarCodeActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the search button's listener after the target's field is gone.
   */
  private View submitView;

  public InputBarCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etBarCode = finder.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    // The lookup fails, naming both the field and onClick, if the button id is absent.
    View view = finder.findRequiredView(source, R.id.btn_search_barcode, "field 'btnSearchBarcode' and method 'onClick'");
    target.btnSearchBarcode = finder.castView(view, R.id.btn_search_barcode, "field 'btnSearchBarcode'", Button.class);
    submitView = view;
    // Repeat taps in quick succession are ignored, so one burst of clicks starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.etBarCode = null;
    target.btnSearchBarcode = null;

    submitView.setOnClickListener(null);
    submitView = null;

  }
}
