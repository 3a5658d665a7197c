/*
 * Binds the eight views of one KePing list row to the fields of KePingAdapter.ViewHolder, and
 * reset sets every one of those fields back to null. ButterKnife.inject, called in the holder's
 * constructor, finds this class by its name and calls inject with the row view as source.
 * findRequiredView fails with an error quoting the field named in its third argument when the
 * inflated layout lacks that id. Each cast must match the view type the layout declares.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.BadgeView;

public class KePingAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KePingAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bv_comment_num, "field 'bvCommentNum'");
    target.bvCommentNum = (BadgeView) view;
    view = finder.findRequiredView(source, R.id.iv_tool, "field 'ivTool'");
    target.ivTool = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'ivTitleBg'");
    target.ivTitleBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_first_title, "field 'tvFirstTitle'");
    target.tvFirstTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.bv_chat_num, "field 'bvChatNum'");
    target.bvChatNum = (BadgeView) view;
  }

  public static void reset(KePingAdapter.ViewHolder target) {
    target.bvCommentNum = null;
    target.ivTool = null;
    target.ivTitleBg = null;
    target.tvFirstTitle = null;
    target.ivChat = null;
    target.ivComment = null;
    target.tvDescription = null;
    target.bvChatNum = null;
  }
}
