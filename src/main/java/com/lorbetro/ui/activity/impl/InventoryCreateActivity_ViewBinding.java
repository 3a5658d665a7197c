/*
 * Wires InventoryCreateActivity's layout to its fields and click handler. The constructor looks up
 * each required view by id, stores it in the activity, and attaches debounced click listeners to
 * the create button and back icon, both forwarding to onClick. unbind reverses this by nulling the
 * fields and detaching both listeners.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class InventoryCreateActivity_ViewBinding<T extends InventoryCreateActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can detach the create button's listener; the next field does the same for
   * the back icon.
   */
  private View view2131624122;

  private View view2131624224;

  public InventoryCreateActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.llMiddle = finder.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and the method it was needed for.
    view = finder.findRequiredView(source, R.id.bt_inventory_create, "field 'btInventoryCreate' and method 'onClick'");
    target.btInventoryCreate = finder.castView(view, R.id.bt_inventory_create, "field 'btInventoryCreate'", Button.class);
    view2131624122 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131624224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() runs, so the clearing below works on the target
    // captured at that point.
    T target = this.target;
    super.unbind();

    target.etName = null;
    target.etDesc = null;
    target.llMiddle = null;
    target.btInventoryCreate = null;

    view2131624122.setOnClickListener(null);
    view2131624122 = null;
    view2131624224.setOnClickListener(null);
    view2131624224 = null;
  }
}
