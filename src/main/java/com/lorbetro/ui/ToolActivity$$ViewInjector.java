/*
 * Binds the sixteen views that ToolActivity reads to its package-visible fields, and clears them
 * again. inject looks up each id in the given source through the ButterKnife finder, casts the
 * view to the field's declared widget type and stores it on the target. reset sets the same
 * sixteen fields back to null.
 */
package com.lorbetro.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class ToolActivity$$ViewInjector {
  /**
   * Must run after the layout holding these ids is in place, because every lookup is required. A
   * missing id makes findRequiredView fail, and the quoted string names the field in that error. A
   * view of the wrong class fails at the cast instead. The id-to-field pairing is fixed here: for
   * example, iv_praise feeds ivLike and rl_share_praise feeds praise.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.ToolActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_share_collect, "field 'collect'");
    target.collect = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bv_share_praise_red_num, "field 'bvRedPraiseNum'");
    target.bvRedPraiseNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.bv_share_praise_num, "field 'bvPraiseNum'");
    target.bvPraiseNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivLike'");
    target.ivLike = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'wechat'");
    target.wechat = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bv_share_comment_num, "field 'bvCommentNum'");
    target.bvCommentNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.ll_qq_zone, "field 'qqZone'");
    target.qqZone = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'qq'");
    target.qq = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_share_comment, "field 'comment'");
    target.comment = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bv_share_comment_red_num, "field 'bvRedCommentNum'");
    target.bvRedCommentNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.rl_share_praise, "field 'praise'");
    target.praise = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_wechat_friend, "field 'wechatFriend'");
    target.wechatFriend = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'sina'");
    target.sina = (android.widget.LinearLayout) view;
  }

  /**
   * Drops every reference taken by inject, so the target no longer holds its views and any later
   * field access on target sees null.
   */
  public static void reset(com.lorbetro.ui.ToolActivity target) {
    target.collect = null;
    target.bvRedPraiseNum = null;
    target.ivComment = null;
    target.bvPraiseNum = null;
    target.ivLike = null;
    target.shareLayout = null;
    target.wechat = null;
    target.bvCommentNum = null;
    target.qqZone = null;
    target.qq = null;
    target.ivCollect = null;
    target.comment = null;
    target.bvRedCommentNum = null;
    target.praise = null;
    target.wechatFriend = null;
    target.sina = null;
  }
}
