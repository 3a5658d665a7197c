/*
 * Fills a chat room row holder's seven view fields from a source view, looking each one up by id
 * through the given finder and casting it to the field's type. The field description passed to
 * findRequiredView names the field when its id is missing from the layout. reset sets every one of
 * those fields back to null, so the holder stops referencing the views.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.BadgeView;
import com.lorbetro.widget.CircleImageView;

/**
 * Provides access to injected views for classes at runtime.
 */
public class ChatRoomAdapter$ViewHolder$$ViewInjector {
  /**
   * Injects all {@link butterknife.InjectView} annotated fields in the specified {@code target}.
   */
  public static void inject(final ButterKnife.Finder finder, final ChatRoomAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is followed by a cast, so a layout view whose class differs from the field's
    // type fails with ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubTitle'");
    target.tvSubTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_last_icon, "field 'ivLastIcon'");
    target.ivLastIcon = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chat_tag, "field 'ivChatTag'");
    target.ivChatTag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_msg, "field 'tvLastMsg'");
    target.tvLastMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.bv_chat_num, "field 'bvChatNum'");
    target.bvChatNum = (BadgeView) view;
  }

  /**
   * Resets all {@link butterknife.InjectView} annotated fields in the specified {@code target}.
   */
  public static void reset(ChatRoomAdapter.ViewHolder target) {
    // After reset, the holder's views must be injected again before it is used.
    target.tvSubTitle = null;
    target.ivTitle = null;
    target.ivLastIcon = null;
    target.ivChatTag = null;
    target.tvTitle = null;
    target.tvLastMsg = null;
    target.bvChatNum = null;
  }
}
