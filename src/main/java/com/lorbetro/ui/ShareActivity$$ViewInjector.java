/*
 * Binds ShareActivity's seven view fields to views looked up by id in the given source, and clears
 * them again. inject takes each field from findRequiredView and casts it to the field's type. A
 * layout that lacks one of the ids, or holds another widget type under it, therefore fails during
 * injection rather than later. reset sets the same seven fields back to null.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class ShareActivity$$ViewInjector {
  /**
   * The string passed with each lookup names the field, so a failed lookup reports which field was
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.ShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'sina'");
    target.sina = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'wechat'");
    target.wechat = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_wechat_friend, "field 'wechatFriend'");
    target.wechatFriend = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'qq'");
    target.qq = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_qq_zone, "field 'qqZone'");
    target.qqZone = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_share_container_rl, "field 'containerRl'");
    target.containerRl = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.lorbetro.ui.ShareActivity target) {
    target.sina = null;
    target.wechat = null;
    target.wechatFriend = null;
    target.qq = null;
    target.qqZone = null;
    target.tv_cancel = null;
    target.containerRl = null;
  }
}
