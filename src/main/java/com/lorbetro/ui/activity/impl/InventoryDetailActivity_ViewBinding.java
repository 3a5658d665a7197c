/*
 * Connects an InventoryDetailActivity's view fields to the views in its layout and sends taps on
 * six of those views to the activity's single onClick(View). The constructor lets the base binding
 * run first, then finds each view and casts it into the target's field. For each clickable view it
 * also attaches a DebouncingOnClickListener and keeps the view in a private field. unbind() undoes
 * both halves: it clears the target's fields, then detaches and drops each kept view. A second
 * unbind() would throw NullPointerException, because the kept views are already null.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class InventoryDetailActivity_ViewBinding<T extends InventoryDetailActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Each view that gets a click listener is kept here so unbind() can detach it; the listeners
   * capture target, so leaving them attached would keep the activity reachable from its views.
   */
  private View viewIvShare;

  private View viewIvAdd;

  private View viewTvRight;

  private View viewTvInventoryDetailDesc;

  private View viewCbInventoryCheckAll;

  private View viewInventoryDetailDelete;

  public InventoryDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The combined description names both the field and the method, so a missing id fails with a
    // message listing every use of it; findRequiredView plus castView is used because the raw view
    // is also needed for the listener.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inventory_detail_desc, "field 'tvInventoryDetailDesc' and method 'onClick'");
    target.tvInventoryDetailDesc = finder.castView(view, R.id.tv_inventory_detail_desc, "field 'tvInventoryDetailDesc'", TextView.class);
    viewTvInventoryDetailDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcvInventoryDetail = finder.findRequiredViewAsType(source, R.id.rcv_inventory_detail, "field 'rcvInventoryDetail'", RecyclerView.class);
    target.srlInventoryDetail = finder.findRequiredViewAsType(source, R.id.srl_inventory_detail, "field 'srlInventoryDetail'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.cb_inventory_check_all, "field 'cbInventoryCheckAll' and method 'onClick'");
    target.cbInventoryCheckAll = finder.castView(view, R.id.cb_inventory_check_all, "field 'cbInventoryCheckAll'", CheckBox.class);
    viewCbInventoryCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlInventoryDetailDeleteContainer = finder.findRequiredViewAsType(source, R.id.rl_inventory_detail_delete_container, "field 'rlInventoryDetailDeleteContainer'", RelativeLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    // The delete button is bound only for its click; the target has no field for it, so this
    // binding holds the only reference used to detach its listener.
    view = finder.findRequiredView(source, R.id.bt_inventory_detail_delete, "method 'onClick'");
    viewInventoryDetailDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so its fields can still be cleared
    // after the base class has done its part.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.ivShare = null;
    target.ivAdd = null;
    target.tvRight = null;
    target.tvInventoryDetailDesc = null;
    target.rcvInventoryDetail = null;
    target.srlInventoryDetail = null;
    target.cbInventoryCheckAll = null;
    target.rlInventoryDetailDeleteContainer = null;
    target.emptyLayout = null;

    // Listeners can still be detached after the target's fields are nulled, because these kept
    // views are separate references owned by this binding.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvInventoryDetailDesc.setOnClickListener(null);
    viewTvInventoryDetailDesc = null;
    viewCbInventoryCheckAll.setOnClickListener(null);
    viewCbInventoryCheckAll = null;
    viewInventoryDetailDelete.setOnClickListener(null);
    viewInventoryDetailDelete = null;
  }
}
