/*
 * Binds the detail screen's views to fields of an InventoryDetailActivity and routes clicks on six
 * of them to its single onClick(View) method, using ButterKnife's Finder to look up each view by
 * id in source. The constructor runs first: it fills the activity's fields and keeps its own
 * reference to every clicked view. unbind() later clears the activity's fields and detaches those
 * listeners, so the activity stops holding views and the views stop holding the activity.
 */
package com.lorbetro.ui.inventory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class InventoryDetailActivity_ViewBinding<T extends InventoryDetailActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Each of these fields keeps a clicked view only so that unbind() can remove its listener.
   * btn_delete has no activity field, so deleteView is its only reference here.
   */
  private View ivShareView;

  private View ivAddView;

  private View tvRightView;

  private View tvDescView;

  private View cbCheckAllView;

  private View deleteView;

  public InventoryDetailActivity_ViewBinding(final T activity, Finder finder, Object source) {
    super(activity, finder, source);

    View view;
    activity.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method so that failure says what the layout lacks. The untyped view is cast
    // separately because the same view also receives the listener.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    activity.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // All six listeners forward to the same activity.onClick, which has to tell the views apart by
    // v. DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    activity.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    activity.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inventory_detail_desc, "field 'tvInventoryDetailDesc' and method 'onClick'");
    activity.tvInventoryDetailDesc = finder.castView(view, R.id.tv_inventory_detail_desc, "field 'tvInventoryDetailDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rcvInventoryDetail = finder.findRequiredViewAsType(source, R.id.rcv_inventory_detail, "field 'rcvInventoryDetail'", RecyclerView.class);
    activity.srlInventoryDetail = finder.findRequiredViewAsType(source, R.id.srl_inventory_detail, "field 'srlInventoryDetail'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.cb_inventory_check_all, "field 'cbInventoryCheckAll' and method 'onClick'");
    activity.cbInventoryCheckAll = finder.castView(view, R.id.cb_inventory_check_all, "field 'cbInventoryCheckAll'", CheckBox.class);
    cbCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.deleteContainer = finder.findRequiredViewAsType(source, R.id.rlt_delete_container, "field 'deleteContainer'", RelativeLayout.class);
    activity.emptyLayout = finder.findRequiredViewAsType(source, R.id.inventory_detail_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    activity.contentContainer = finder.findRequiredViewAsType(source, R.id.ll_inventory_detail_content, "field 'contentContainer'", LinearLayout.class);
    // This view is looked up only for its click handler, and no activity field receives it.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below does not depend
    // on what the base class leaves in this.target.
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
    target.deleteContainer = null;
    target.emptyLayout = null;
    target.contentContainer = null;

    // Each listener is cleared before its stored view is dropped. This expects every field set by
    // the constructor and is meant to run once per binding.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    cbCheckAllView.setOnClickListener(null);
    cbCheckAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
