/*
 * Binds the four views of BaseListFragmentTransparent to its fields by resource id and clears them
 * again. inject must run before any of the fragment's view code, and reset drops the references
 * after the view is gone.
 */
package com.lorbetro.base;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseListFragmentTransparent$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.base.BaseListFragmentTransparent target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'mHeadLayout'");
    target.mHeadLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptr'");
    target.ptr = (PtrFrameLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  /**
   * Nulls every bound field so the fragment no longer holds the destroyed view hierarchy.
   */
  public static void reset(com.lorbetro.base.BaseListFragmentTransparent target) {
    target.mHeadLayout = null;
    target.mErrorLayout = null;
    target.ptr = null;
    target.mListView = null;
  }
}
