/*
 * Butter Knife binding that looks up the create screen's views, stores them in the activity's
 * fields, and routes clicks on the create button and the title back icon to the activity's
 * onClick. unbind reverses all of it.
 */
package com.lorbetro.ui.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class InventoryCreateActivity_ViewBinding<T extends InventoryCreateActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Click-bound views kept so that unbind can remove their listeners; the back icon has no
   * activity field of its own.
   */
  private View viewInventoryCreate;

  private View viewTitleBack;

  /**
   * super runs first so the base class binds its own views. Each findRequired call throws
   * IllegalStateException when the id is absent from the layout or has the wrong view type.
   */
  public InventoryCreateActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etName = finder.findRequiredViewAsType(source, R.id.et_inventory_create_name, "field 'etName'", EditText.class);
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_inventory_create_desc, "field 'etDesc'", EditText.class);
    target.llMiddle = finder.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llMiddle'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_inventory_create, "field 'btInventoryCreate' and method 'onClick'");
    target.btInventoryCreate = finder.castView(view, R.id.bt_inventory_create, "field 'btInventoryCreate'", Button.class);
    viewInventoryCreate = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a fast double tap on create reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the fields below are cleared through
    // that reference whatever the superclass does with its own state.
    T target = this.target;
    super.unbind();

    target.etName = null;
    target.etDesc = null;
    target.llMiddle = null;
    target.btInventoryCreate = null;

    viewInventoryCreate.setOnClickListener(null);
    viewInventoryCreate = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
