/*
 * Wires both menu buttons to the dialog's onClick and keeps the views so that unbind can detach
 * them. Butter Knife's debouncing listener ignores rapid repeat clicks, which limits double taps
 * from triggering two callbacks. unbind clears both listeners and references, and throws if called
 * a second time.
 */
package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class ImageMenuDialog_ViewBinding<T extends ImageMenuDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View pickImageView;

  private View takeImageView;

  public ImageMenuDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_pick_image, "method 'onClick'");
    pickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_image, "method 'onClick'");
    takeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    pickImageView.setOnClickListener(null);
    pickImageView = null;
    takeImageView.setOnClickListener(null);
    takeImageView = null;

    this.target = null;
  }
}
