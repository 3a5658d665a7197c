/*
 * Assigns BarcodeDetailActivity's annotated view fields from the source and routes clicks on the
 * test button to the activity's onClick. The superclass binding runs first in the constructor, and
 * unbind lets the superclass finish before clearing these fields and the click listener.
 */
package com.lorbetro.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class BarcodeDetailActivity_ViewBinding<T extends BarcodeDetailActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can still remove the click listener after the target's button field has been
   * set to null.
   */
  private View btnTestCommitView;

  public BarcodeDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.ivBarcodeImg = finder.findRequiredViewAsType(source, R.id.iv_barcode_img, "field 'ivBarcodeImg'", ImageView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBarCode = finder.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvApplyStatus = finder.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    View view = finder.findRequiredView(source, R.id.btn_test_commit, "field 'btnTestCommit' and method 'onClick'");
    target.btnTestCommit = finder.castView(view, R.id.btn_test_commit, "field 'btnTestCommit'", Button.class);
    btnTestCommitView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured in a local before super.unbind runs, so the fields below can still be cleared on
    // it.
    T target = this.target;

    super.unbind();

    target.ivBarcodeImg = null;
    target.tvProductName = null;
    target.tvBarCode = null;
    target.tvApplyStatus = null;
    target.btnTestCommit = null;

    btnTestCommitView.setOnClickListener(null);
    btnTestCommitView = null;

  }
}
