/*
 * Connects an ImageMenuDialog's two buttons, tv_cancel and tv_save, to its onClick(View) through
 * debounced listeners, and undoes that in unbind. The constructor looks up both views in the
 * source, keeps them in fields and attaches one listener to each. unbind clears the listeners and
 * fields, then the target. A binding can be unbound once: the cleared target marks it done, and a
 * second unbind throws.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ImageMenuDialog_ViewBinding<T extends ImageMenuDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_cancel view, kept only so unbind can detach its listener.
   */
  private View viewDownloadOriginal;

  /**
   * Holds the tv_save view, kept for the same reason.
   */
  private View viewSaveToLocal;

  public ImageMenuDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the source, and this description appears
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewDownloadOriginal = view;
    view.setOnClickListener(new CancelClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSaveToLocal = view;
    view.setOnClickListener(new SaveClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewDownloadOriginal.setOnClickListener(null);
    viewDownloadOriginal = null;
    viewSaveToLocal.setOnClickListener(null);
    viewSaveToLocal = null;

    this.target = null;
  }

  /**
   * Passes a debounced click on tv_cancel, with its view, to the dialog's onClick.
   */
  static class CancelClick extends DebouncingOnClickListener {
    final ImageMenuDialog_ViewBinding binding;

    final ImageMenuDialog dialog;

    CancelClick(ImageMenuDialog_ViewBinding binding, ImageMenuDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Same as CancelClick but for tv_save. Both buttons reach one onClick, so only the view id tells them
   * apart.
   */
  static class SaveClick extends DebouncingOnClickListener {
    final ImageMenuDialog_ViewBinding binding;

    final ImageMenuDialog dialog;

    SaveClick(ImageMenuDialog_ViewBinding binding, ImageMenuDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
