/*
 * Fills the activity's list, refresh layout and empty view fields from the layout after the base
 * binding has run, and clears them again on unbind.
 */
package com.lorbetro.ui.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class ArticleListActivity_ViewBinding<T extends ArticleListActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public ArticleListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required, so a missing id or a view of the wrong type fails binding instead
    // of leaving a null field.
    target.readBeansRcv = finder.findRequiredViewAsType(source, R.id.article_list_view, "field 'readBeansRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.article_list_root_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy of the target is taken before super.unbind(), so the fields can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.readBeansRcv = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
