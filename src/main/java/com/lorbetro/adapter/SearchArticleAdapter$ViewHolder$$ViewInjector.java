/*
 * Binds the four views of a search result row, the tag, title, image and description, to
 * SearchArticleAdapter.ViewHolder. inject looks up each id through the ButterKnife finder and
 * casts it to the field's type. reset nulls the four fields again.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class SearchArticleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchArticleAdapter.ViewHolder target, Object source) {
    View view;
    // This lookup fails if the id is missing from the layout, and the quoted field name appears in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) view;
  }

  /**
   * Drops the holder's references to the row's views.
   */
  public static void reset(SearchArticleAdapter.ViewHolder target) {
    target.tvTag = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvDesc = null;
  }
}
