/*
 * Binds LikedProductActivity's EmptyLayout, RecyclerView and SwipeRefreshLayout fields by id after
 * the base binding runs, and clears them again in unbind.
 */
package com.lorbetro.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class LikedProductActivity_ViewBinding<T extends LikedProductActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public LikedProductActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if its id is absent or the view has another type, so the activity's
    // layout must supply all three views.
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.rcvLikeProducts = finder.findRequiredViewAsType(source, R.id.rv_likes, "field 'rcvLikeProducts'", RecyclerView.class);
    target.srlLikeProducts = finder.findRequiredViewAsType(source, R.id.srl_likes, "field 'srlLikeProducts'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), so the three fields can still be nulled even
    // if the base releases its own reference.
    T target = this.target;

    super.unbind();

    target.emptyLayout = null;
    target.rcvLikeProducts = null;
    target.srlLikeProducts = null;
  }
}
