/*
 * Looks up each view that CommentsAdapter.ViewHolder needs by its resource id in the source and
 * stores it in the matching field, casting it to that field's type. reset sets all twelve fields
 * back to null.
 */
package com.ixdanix.adapter.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.CircleImageView;

public class CommentsAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails, with a message naming the field, when the id is not in the layout. A
   * cast fails when the layout's view has a different type from the field.
   */
  public static void inject(ButterKnife.Finder finder, final CommentsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rl_parent'");
    target.rl_parent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'iv_reply'");
    target.iv_reply = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_child, "field 'rl_child'");
    target.rl_child = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_child, "field 'tv_child'");
    target.tv_child = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'iv_icon_two'");
    target.iv_icon_two = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_reply_two, "field 'iv_reply_two'");
    target.iv_reply_two = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time_two, "field 'tv_time_two'");
    target.tv_time_two = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_two, "field 'tv_name_two'");
    target.tv_name_two = (TextView) view;
  }

  /**
   * Clears every reference that inject set, so the holder no longer keeps the views it was bound
   * to.
   */
  public static void reset(CommentsAdapter.ViewHolder target) {
    target.rl_parent = null;
    target.iv_icon = null;
    target.iv_reply = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.rl_child = null;
    target.tv_child = null;
    target.iv_icon_two = null;
    target.iv_reply_two = null;
    target.tv_time_two = null;
    target.tv_name_two = null;
  }
}
