/*
 * Fills a NotificationViewHolder's five view fields from a source view on construction and sets
 * each back to null on unbind, after which the binding can no longer be used.
 */
package com.lorbetro.adapter.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class NotificationViewHolder_ViewBinding<T extends NotificationViewHolder> implements Unbinder {
  protected T target;

  public NotificationViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so a row missing any of these ids fails while the holder is
    // built; the typed lookups also fail when the view found is of another class.
    target.sdvItemNotiUsrHead = finder.findRequiredViewAsType(source, R.id.sdv_item_noti_usr_head, "field 'sdvItemNotiUsrHead'", SimpleDraweeView.class);
    // Looked up without a type, since the field is declared as a plain View.
    target.vItemNotiRedBubble = finder.findRequiredView(source, R.id.v_item_noti_red_bubble, "field 'vItemNotiRedBubble'");
    target.tvItemNotiTime = finder.findRequiredViewAsType(source, R.id.tv_item_noti_time, "field 'tvItemNotiTime'", TextView.class);
    target.tvItemNotiName = finder.findRequiredViewAsType(source, R.id.tv_item_noti_name, "field 'tvItemNotiName'", TextView.class);
    target.tvItemNotiContent = finder.findRequiredViewAsType(source, R.id.tv_item_noti_content, "field 'tvItemNotiContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the first sets target to null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field means the holder no longer references the row's views.
    target.sdvItemNotiUsrHead = null;
    target.vItemNotiRedBubble = null;
    target.tvItemNotiTime = null;
    target.tvItemNotiName = null;
    target.tvItemNotiContent = null;

    this.target = null;
  }
}
