/*
 * Binds the four views of a collection row (image, title, description and tag) to
 * MyCollectAdapter.ViewHolder, and reset sets them back to null. ButterKnife.inject in the
 * holder's constructor reaches inject through this class's name. A layout missing any of these ids
 * makes findRequiredView fail with the quoted field name.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class MyCollectAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCollectAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) view;
  }

  public static void reset(MyCollectAdapter.ViewHolder target) {
    target.tvDesc = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.ivImg = null;
  }
}
