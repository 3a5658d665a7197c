/*
 * Fills four BrandWallActivity view fields on top of what LorbetroBaseActivity_ViewBinding binds,
 * and clears them on unbind. Each view is found by id with findRequiredViewAsType, which throws if
 * the view is missing or of another type.
 */
package com.lorbetro.ui.category;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.IndexBar;
import com.lorbetro.widget.empty.EmptyLayout;

public class BrandWallActivity_ViewBinding<T extends BrandWallActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public BrandWallActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.rcvBrandsWall = finder.findRequiredViewAsType(source, R.id.rcv_brands_wall, "field 'rcvBrandsWall'", RecyclerView.class);
    target.rlIndexTextViewContiner = finder.findRequiredViewAsType(source, R.id.rl_index_textview_container, "field 'rlIndexTextViewContiner'", RelativeLayout.class);
    target.mIndexBar = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'mIndexBar'", IndexBar.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() runs, and the four fields are then cleared
    // through that local copy.
    T target = this.target;
    super.unbind();

    target.emptyLayout = null;
    target.rcvBrandsWall = null;
    target.rlIndexTextViewContiner = null;
    target.mIndexBar = null;
  }
}
