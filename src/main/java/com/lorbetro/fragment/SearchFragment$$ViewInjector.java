/*
 * Binds the seven view fields of SearchFragment to views looked up by id in a layout source, and
 * can clear them again. inject fills them once the fragment's view exists, and reset drops the
 * references. Each lookup goes through findRequiredView, whose description string names the field
 * in its error report, and the result is cast to the field's declared widget type.
 */
package com.lorbetro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.HeightStableListView;
import com.lorbetro.widget.SearchKeyWord;

public class SearchFragment$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail rather than leave a field null, and a view of the
   * wrong type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final SearchFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_search_key, "field 'll_search_key'");
    target.ll_search_key = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_search_tag, "field 'tv_search_tag'");
    target.tv_search_tag = (TextView) view;
    view = finder.findRequiredView(source, R.id.search_key, "field 'keyWords'");
    target.keyWords = (SearchKeyWord) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (HeightStableListView) view;
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'll_search_history'");
    target.ll_search_history = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the fragment holds no views after they are torn down.
   */
  public static void reset(SearchFragment target) {
    target.etSearch = null;
    target.ll_search_key = null;
    target.ivSearch = null;
    target.tv_search_tag = null;
    target.keyWords = null;
    target.listView = null;
    target.ll_search_history = null;
  }
}
