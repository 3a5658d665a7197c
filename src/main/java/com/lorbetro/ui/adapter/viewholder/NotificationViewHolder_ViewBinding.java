/*
 * Assigns the five @BindView fields of a NotificationViewHolder from the given source, and clears
 * them on unbind. The constructor fetches each view by id through the Finder. The field name is
 * passed in for the error message when a view is missing or has the wrong type. unbind nulls the
 * same fields and drops target, so only the first unbind call succeeds.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

// Generated code from Butter Knife. Do not modify!
public class NotificationViewHolder_ViewBinding<T extends NotificationViewHolder> implements Unbinder {
  protected T target;

  public NotificationViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sdvItemNotiUsrHead = finder.findRequiredViewAsType(source, R.id.sdv_item_noti_usr_head, "field 'sdvItemNotiUsrHead'", SimpleDraweeView.class);
    // The bubble field is a plain View, so this lookup has no type check.
    target.vItemNotiRedBubble = finder.findRequiredView(source, R.id.v_item_noti_red_bubble, "field 'vItemNotiRedBubble'");
    target.tvItemNotiTime = finder.findRequiredViewAsType(source, R.id.tv_item_noti_time, "field 'tvItemNotiTime'", TextView.class);
    target.tvItemNotiName = finder.findRequiredViewAsType(source, R.id.tv_item_noti_name, "field 'tvItemNotiName'", TextView.class);
    target.tvItemNotiContent = finder.findRequiredViewAsType(source, R.id.tv_item_noti_content, "field 'tvItemNotiContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdvItemNotiUsrHead = null;
    target.vItemNotiRedBubble = null;
    target.tvItemNotiTime = null;
    target.tvItemNotiName = null;
    target.tvItemNotiContent = null;

    // Clearing target makes any later unbind throw instead of silently doing nothing.
    this.target = null;
  }
}
