/*
 * Binds CollectionActivity's RecyclerView, SwipeRefreshLayout and EmptyLayout fields by id after
 * the base binding runs, and clears them again in unbind.
 */
package com.lorbetro.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public CollectionActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if its id is absent or the view has a different type, so the activity's
    // layout must provide all three views.
    target.rcvFavorites = finder.findRequiredViewAsType(source, R.id.rv_favorites, "field 'rcvFavorites'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.srl_favorites, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the three fields can still be
    // nulled even if the base drops its own reference.
    T target = this.target;

    super.unbind();

    target.rcvFavorites = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
