/*
 * Binds the six view fields of SingleBrandListFragment to views looked up by resource id, then
 * clears them again. inject asks the ButterKnife Finder for each required view in the given source
 * and casts it to the field's type; the quoted field name is used only in the error raised when an
 * id is missing. reset nulls the same six fields so the fragment holds no views after they go
 * away.
 */
package com.lorbetro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SingleBrandListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.fragment.SingleBrandListFragment target, Object source) {
    View view;
    // Each lookup must succeed before the next runs, so a missing id stops binding at that field
    // and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.iv_youpin, "field 'ivYouPin'");
    target.ivYouPin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptr'");
    target.ptr = (PtrFrameLayout) view;
  }

  /**
   * Must clear exactly the fields inject sets, so adding a binding means adding its null
   * assignment here too.
   */
  public static void reset(com.lorbetro.fragment.SingleBrandListFragment target) {
    target.ivBack = null;
    target.mListView = null;
    target.ivYouPin = null;
    target.mErrorLayout = null;
    target.tvTitle = null;
    target.ptr = null;
  }
}
