/*
 * Finds the required image and text views in source and assigns them to the TextImageView fields;
 * unbind clears both and the target, so calling it twice throws IllegalStateException.
 */
package com.lorbetro.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class TextImageView_ViewBinding<T extends com.lorbetro.widget.TextImageView> implements Unbinder {
  protected T target;

  public TextImageView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.textView = null;

    this.target = null;
  }
}
