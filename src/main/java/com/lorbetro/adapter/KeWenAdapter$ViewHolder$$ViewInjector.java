/*
 * Binds the seven views of one KeWen list row, including the tvTime text view, to
 * KeWenAdapter.ViewHolder, and reset sets them all back to null. ButterKnife.inject in the
 * holder's constructor reaches inject through this class's name, passing the row view as source.
 * Any id missing from the inflated layout makes findRequiredView fail with an error quoting the
 * field given as the third argument.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.BadgeView;

public class KeWenAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KeWenAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.bv_comment_num, "field 'bvCommentNum'");
    target.bvCommentNum = (BadgeView) view;
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'ivTitleBg'");
    target.ivTitleBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_tool, "field 'ivTool'");
    target.ivTool = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_title, "field 'tvFirstTitle'");
    target.tvFirstTitle = (TextView) view;
  }

  public static void reset(KeWenAdapter.ViewHolder target) {
    target.tvDescription = null;
    target.bvCommentNum = null;
    target.ivComment = null;
    target.ivTitleBg = null;
    target.ivTool = null;
    target.tvTime = null;
    target.tvFirstTitle = null;
  }
}
