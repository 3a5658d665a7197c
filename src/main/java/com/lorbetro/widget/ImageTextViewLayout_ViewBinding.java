/*
 * Assigns the four views of ImageTextViewLayout from the source, failing if any id is missing or
 * has the wrong type. unbind() nulls all four fields and the target; a second call finds no target
 * and throws IllegalStateException.
 */
package com.lorbetro.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ImageTextViewLayout_ViewBinding<T extends ImageTextViewLayout> implements Unbinder {
  protected T target;

  public ImageTextViewLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLlBtnIcon = finder.findRequiredViewAsType(source, R.id.iv_ll_btn_icon, "field 'ivLlBtnIcon'", ImageView.class);
    target.tvLlBtnTitle = finder.findRequiredViewAsType(source, R.id.tv_ll_btn_title, "field 'tvLlBtnTitle'", TextView.class);
    target.tvLlBtnRedBubbleCount = finder.findRequiredViewAsType(source, R.id.tv_ll_btn_red_bubble_count, "field 'tvLlBtnRedBubbleCount'", TextView.class);
    target.tvLlBtnItemCount = finder.findRequiredViewAsType(source, R.id.tv_ll_btn_item_count, "field 'tvLlBtnItemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the field clearing use one reference before
    // this.target is dropped.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLlBtnIcon = null;
    target.tvLlBtnTitle = null;
    target.tvLlBtnRedBubbleCount = null;
    target.tvLlBtnItemCount = null;

    this.target = null;
  }
}
