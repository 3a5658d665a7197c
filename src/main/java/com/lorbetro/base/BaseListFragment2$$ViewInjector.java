/*
 * Binds the four views that BaseListFragment2 needs to its fields. inject looks up each id in the
 * source through the Finder, which fails with the given description if the view is missing, and
 * casts it to the field's type.
 */
package com.lorbetro.base;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.MyEmptyLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class BaseListFragment2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.base.BaseListFragment2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'mHeadLayout'");
    target.mHeadLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (MyEmptyLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptr'");
    target.ptr = (PtrFrameLayout) view;
  }

  /**
   * Nulls the same four fields, so the fragment keeps no references into a discarded view.
   */
  public static void reset(com.lorbetro.base.BaseListFragment2 target) {
    target.mHeadLayout = null;
    target.mListView = null;
    target.mErrorLayout = null;
    target.ptr = null;
  }
}
